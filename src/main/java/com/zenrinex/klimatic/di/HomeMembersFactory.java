/*
 * Supplies the home-member list for injection by calling HomeInfoModule.provideHomeMembers. It
 * does this either through get() on a factory that holds the module, or once through the static
 * proxy, which passes the module's result straight through.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.entity.HomeInfoData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeMembersFactory implements Factory<List<HomeInfoData.HomeMember>> {
  private final HomeInfoModule source;
  
  public HomeMembersFactory(HomeInfoModule module) {
    this.source = module;
  }
  
  public static Factory<List<HomeInfoData.HomeMember>> create(HomeInfoModule module) {
    return new HomeMembersFactory(module);
  }
  
  public static List<HomeInfoData.HomeMember> proxyProvideHomeMembers(HomeInfoModule module) {
    return module.provideHomeMembers();
  }
  
  @Override
  public List<HomeInfoData.HomeMember> get() {
    // Calls the module again on every get() and throws NullPointerException with this message when
    // the module returns null.
    return Preconditions.checkNotNull(this.source.provideHomeMembers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
