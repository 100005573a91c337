/*
 * Exposes the view passed to HomeInfoModule's constructor as HomeInfoContract.View;
 * HomeInfoModule.provideAdapter reads the same field for its context.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.HomeInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies HomeInfoContract.View from HomeInfoModule, asking the module on every get().
 */
public final class HomeInfoViewFactory implements Factory<HomeInfoContract.View> {
  private final HomeInfoModule module;

  public HomeInfoViewFactory(HomeInfoModule module) {
    this.module = module;
  }

  @Override
  public HomeInfoContract.View get() {
    // Returns the module's stored view each time; if the module was built with null, this throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeInfoContract.View> create(HomeInfoModule module) {
    return new HomeInfoViewFactory(module);
  }

  /** Proxies {@link HomeInfoModule#provideView()}. */
  public static HomeInfoContract.View proxyProvideHomeInfoView(
      HomeInfoModule instance) {
    // No null check, unlike get().
    return instance.provideView();
  }
}
