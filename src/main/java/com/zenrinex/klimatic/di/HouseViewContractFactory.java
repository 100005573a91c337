/*
 * Supplies the PanelContract.View binding from HouseModule.getView, and get() throws
 * NullPointerException if the module was built with a null view.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.PanelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseViewContractFactory implements Factory<PanelContract.View> {
  private final HouseModule module;

  public HouseViewContractFactory(HouseModule module) {
    this.module = module;
  }

  @Override
  public PanelContract.View get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PanelContract.View> create(HouseModule module) {
    return new HouseViewContractFactory(module);
  }

  /** Proxies {@link HouseModule#getView()}. */
  public static PanelContract.View proxyProvideHouseViewContract(HouseModule instance) {
    // Returns the module's view with no null check, unlike get().
    return instance.getView();
  }
}
