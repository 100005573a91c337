/*
 * One of the AreaListModule factories, alongside the list, adapter and model ones; this one hands
 * out the view.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.PageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PageContract.View from the module's getView() on every call.
 */
public final class AreaListViewFactory implements Factory<PageContract.View> {
  private final AreaListModule module;

  public AreaListViewFactory(AreaListModule module) {
    this.module = module;
  }

  @Override
    public PageContract.View get() {
    // getView() must return non-null by the time injection runs, or this throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageContract.View> create(AreaListModule module) {
    return new AreaListViewFactory(module);
  }

  /** Proxies {@link AreaListModule#getView()}. */
  public static PageContract.View proxyProvideAreaListView(
      AreaListModule instance) {
    // Calls getView() directly, without the null check in get().
    return instance.getView();
  }
}
