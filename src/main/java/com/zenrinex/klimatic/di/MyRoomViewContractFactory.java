package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.MyRoomContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyRoomViewContractFactory implements Factory<MyRoomContract.View2> {
  private final MyRoomModule module;

  public MyRoomViewContractFactory(MyRoomModule module) {
    this.module = module;
  }

  /**
   * Returns the view MyRoomModule was constructed with; null throws NullPointerException instead
   * of being injected.
   */
  @Override
  public MyRoomContract.View2 get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyRoomContract.View2> create(MyRoomModule module) {
    return new MyRoomViewContractFactory(module);
  }

  /** Proxies {@link MyRoomModule#getView()}. */
  public static MyRoomContract.View2 proxyProvideMyRoomViewContract(MyRoomModule instance) {
    // Skips the null check.
    return instance.getView();
  }
}
