/*
 * Supplies the MyRoomContract.View binding from MyRoomModule.getView, and get() throws
 * NullPointerException if the module holds a null view.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.MyRoomContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyRoomViewContractFactory implements Factory<MyRoomContract.View> {
  private final MyRoomModule module;

  public MyRoomViewContractFactory(MyRoomModule module) {
    this.module = module;
  }

  @Override
  public MyRoomContract.View get() {
    // Every caller gets the same view instance, because the module returns its single stored
    // field.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyRoomContract.View> create(MyRoomModule module) {
    return new MyRoomViewContractFactory(module);
  }

  /** Proxies {@link MyRoomModule#getView()}. */
  public static MyRoomContract.View proxyProvideMyRoomViewContract(MyRoomModule instance) {
    // Bypasses the null check in get(), so a null view is returned as is.
    return instance.getView();
  }
}
