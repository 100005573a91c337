/*
 * Supplies a List<PanelBean> by calling HouseModule.providePanelList() on every get(); it draws on
 * the same module class as AppUtilsFactory.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.entity.PanelListData.PanelBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class PanelListFactory implements Factory<List<PanelBean>> {
  private final HouseModule module;

  public PanelListFactory(HouseModule module) {
    this.module = module;
  }

  @Override
  public List<PanelBean> get() {
    // No list is cached here, so repeated calls return whatever providePanelList() returns each
    // time; null throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePanelList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<PanelBean>> create(HouseModule module) {
    return new PanelListFactory(module);
  }

  /** Proxies {@link HouseModule#providePanelList()}. */
  public static List<PanelBean> proxyProvidePanelList(HouseModule instance) {
    return instance.providePanelList();
  }
}
