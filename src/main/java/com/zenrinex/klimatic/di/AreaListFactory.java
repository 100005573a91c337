/*
 * Supplies a List<ListBean>, the same type AreaAdapterFactory consumes, by calling
 * AreaListModule.provideAreaList() on every get().
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.entity.AreaListData.ListBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class AreaListFactory implements Factory<List<ListBean>> {
  private final AreaListModule module;

  public AreaListFactory(AreaListModule module) {
    this.module = module;
  }

  @Override
  public List<ListBean> get() {
    // No instance is kept here, so each call returns whatever provideAreaList() returns; null
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAreaList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<ListBean>> create(AreaListModule module) {
    return new AreaListFactory(module);
  }

  /** Proxies {@link AreaListModule#provideAreaList()}. */
  public static List<ListBean> proxyProvideAreaList(AreaListModule instance) {
    return instance.provideAreaList();
  }
}
