/*
 * Supplies a HouseChooseAdapter. get() resolves a List<HomeListData.HomeItem> from
 * providerProvider, passes it to HouseListModule.provideAdapter and throws NullPointerException if
 * the module returns null. HomeItemListFactory produces a matching list type, so it can serve as
 * that provider.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.entity.HomeListData;
import com.zenrinex.klimatic.adapter.HouseChooseAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeAdapterFactory implements Factory<HouseChooseAdapter> {
    private final HouseListModule module;

    private final Provider<List<HomeListData.HomeItem>> providerProvider;

    public HomeAdapterFactory(HouseListModule module, Provider<List<HomeListData.HomeItem>> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public HouseChooseAdapter get() {
        // The list is fetched from providerProvider again on each get(), so two adapters share one
        // list only if that provider returns the same instance.
        return Preconditions.checkNotNull(
            module.provideAdapter(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HouseChooseAdapter> create(
        HouseListModule module, Provider<List<HomeListData.HomeItem>> providerProvider) {
        return new HomeAdapterFactory(module, providerProvider);
    }

    /** Proxies {@link HouseListModule#provideAdapter(List)}. */
    public static HouseChooseAdapter proxyProvideHomeAdapter(
        HouseListModule instance, List<HomeListData.HomeItem> items) {
        return instance.provideAdapter(items);
    }
}
