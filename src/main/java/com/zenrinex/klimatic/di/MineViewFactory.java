/*
 * Supplies ServicePhoneContract.View by reading the View stored in a MineModule; get() checks for
 * null and the static proxy does not.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.ServicePhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineViewFactory implements Factory<ServicePhoneContract.View> {
  private final MineModule module;
  
  public MineViewFactory(MineModule module) {
    this.module = module;
  }
  
  public static Factory<ServicePhoneContract.View> create(MineModule module) {
    return new MineViewFactory(module);
  }
  
  public static ServicePhoneContract.View proxyProvideView(MineModule module) {
    return module.getView();
  }
  
  @Override
  public ServicePhoneContract.View get() {
    // If the module was built with a null View, this throws NullPointerException rather than
    // injecting null.
    return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
