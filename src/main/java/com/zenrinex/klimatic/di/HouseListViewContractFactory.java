/*
 * Supplies the LayoutContract.View binding from HouseListModule.getView, and throws
 * NullPointerException when the module holds no view.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.LayoutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseListViewContractFactory implements Factory<LayoutContract.View> {
  private final HouseListModule module;

  public HouseListViewContractFactory(HouseListModule module) {
    this.module = module;
  }

  @Override
  public LayoutContract.View get() {
    // The check runs on every call, because the factory caches nothing.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LayoutContract.View> create(HouseListModule module) {
    return new HouseListViewContractFactory(module);
  }

  /** Proxies {@link HouseListModule#getView()}. */
  public static LayoutContract.View proxyProvideHouseListViewContract(HouseListModule instance) {
    // Returns whatever the module holds, null included, because it bypasses the check in get().
    return instance.getView();
  }
}
