/*
 * Supplies RoomOperateContract.View by reading the View stored in a MyHomeModule; get() checks for
 * null and the static proxy does not.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.RoomOperateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyHomeViewFactory implements Factory<RoomOperateContract.View> {
  private final MyHomeModule module;
  
  public MyHomeViewFactory(MyHomeModule module) {
    this.module = module;
  }
  
  public static Factory<RoomOperateContract.View> create(MyHomeModule module) {
    return new MyHomeViewFactory(module);
  }
  
  public static RoomOperateContract.View proxyProvideView(MyHomeModule module) {
    return module.getView();
  }
  
  @Override
  public RoomOperateContract.View get() {
    // A module built with a null View makes this throw NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
