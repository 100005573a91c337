/*
 * Supplies the UpgradeContract.View binding by reading the view stored in an AboutModule, and
 * fails with NullPointerException if that view is null.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.UpgradeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutViewContractFactory implements Factory<UpgradeContract.View> {
  private final AboutModule module;

  public AboutViewContractFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public UpgradeContract.View get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpgradeContract.View> create(AboutModule module) {
    return new AboutViewContractFactory(module);
  }

  /** Proxies {@link AboutModule#getView()}. */
  public static UpgradeContract.View proxyProvideAboutViewContract(AboutModule instance) {
    // Unlike get(), this returns the module's view without a null check, so a null view passes
    // through.
    return instance.getView();
  }
}
