/*
 * Supplies a RoomPanelAdapter. get() resolves a List<PanelListData.PanelBean> from
 * providerProvider, passes it to HouseModule.providePanelAdapter and throws NullPointerException
 * if the module returns null. The list is whatever the provider yields, such as the one from
 * HouseModule.providePanelList.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.entity.PanelListData;
import com.zenrinex.klimatic.adapter.RoomPanelAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PanelAdapterFactory implements Factory<RoomPanelAdapter> {
  private final HouseModule module;

  private final Provider<List<PanelListData.PanelBean>> providerProvider;

  public PanelAdapterFactory(HouseModule module, Provider<List<PanelListData.PanelBean>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RoomPanelAdapter get() {
    // Unlike MyRoomModule's adapter, providePanelAdapter does not read the module's view, so only
    // the list is needed here.
    return Preconditions.checkNotNull(
        module.providePanelAdapter(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoomPanelAdapter> create(HouseModule module,
      Provider<List<PanelListData.PanelBean>> providerProvider) {
    return new PanelAdapterFactory(module, providerProvider);
  }

  /** Proxies {@link HouseModule#providePanelAdapter(List)}. */
  public static RoomPanelAdapter proxyProvidePanelAdapter(HouseModule instance,
      List<PanelListData.PanelBean> items) {
    return instance.providePanelAdapter(items);
  }
}
