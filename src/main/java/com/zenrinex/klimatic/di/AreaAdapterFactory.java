/*
 * Builds an AreaChooseAdapter by first pulling a List<ListBean> from the injected provider and
 * passing it to AreaListModule.provideAreaAdapter(). Each get() repeats both steps, so whether
 * adapters share one list depends on how that provider behaves, not on this factory.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.entity.AreaListData.ListBean;
import com.zenrinex.klimatic.adapter.AreaChooseAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;

public final class AreaAdapterFactory implements Factory<AreaChooseAdapter> {
  private final AreaListModule module;

  private final Provider<List<ListBean>> provider;

  public AreaAdapterFactory(AreaListModule module, Provider<List<ListBean>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AreaChooseAdapter get() {
    // provider.get() runs before the module call; a null adapter raises NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideAreaAdapter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AreaChooseAdapter> create(
      AreaListModule module, Provider<List<ListBean>> provider) {
    return new AreaAdapterFactory(module, provider);
  }

  /** Proxies {@link AreaListModule#provideAreaAdapter(List)}. */
  public static AreaChooseAdapter proxyProvideAreaAdapter(
      AreaListModule instance, List<ListBean> list) {
    return instance.provideAreaAdapter(list);
  }
}
