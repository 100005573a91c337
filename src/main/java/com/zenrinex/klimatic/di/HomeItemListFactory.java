/*
 * Supplies List<HomeListData.HomeItem> by delegating to HouseListModule.provideItems and rejecting
 * a null result with NullPointerException.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.entity.HomeListData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeItemListFactory implements Factory<List<HomeListData.HomeItem>> {
  private final HouseListModule module;

  public HomeItemListFactory(HouseListModule module) {
    this.module = module;
  }

  @Override
  public List<HomeListData.HomeItem> get() {
    // The factory holds no list of its own; every get() asks the module again, so any caching lies
    // in the module or in the wrapping provider.
    return Preconditions.checkNotNull(
        module.provideItems(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<HomeListData.HomeItem>> create(HouseListModule module) {
    return new HomeItemListFactory(module);
  }

  /** Proxies {@link HouseListModule#provideItems()}. */
  public static List<HomeListData.HomeItem> proxyProvideHomeItemList(HouseListModule instance) {
    return instance.provideItems();
  }
}
