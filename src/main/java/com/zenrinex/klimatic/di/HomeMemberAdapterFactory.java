/*
 * Builds a HomeMemberAdapter by pulling a List<HomeMember> from the provider and passing it to
 * HomeInfoModule.provideAdapter(), which wraps it with the module view's context. Each get()
 * yields a new adapter, since provideAdapter calls new every time.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.entity.HomeInfoData.HomeMember;
import com.zenrinex.klimatic.adapter.HomeMemberAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;

public final class HomeMemberAdapterFactory
    implements Factory<HomeMemberAdapter> {
  private final HomeInfoModule module;

  private final Provider<List<HomeMember>> provider;

  public HomeMemberAdapterFactory(HomeInfoModule module,
      Provider<List<HomeMember>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HomeMemberAdapter get() {
    // provider.get() runs first, then provideAdapter calls view.getContext(); a null view fails
    // with NullPointerException inside the module before this check.
    return Preconditions.checkNotNull(
        module.provideAdapter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeMemberAdapter> create(
      HomeInfoModule module, Provider<List<HomeMember>> provider) {
    return new HomeMemberAdapterFactory(module, provider);
  }

  /** Proxies {@link HomeInfoModule#provideAdapter(List)}. */
  public static HomeMemberAdapter proxyProvideHomeMemberAdapter(
      HomeInfoModule instance, List<HomeMember> list) {
    return instance.provideAdapter(list);
  }
}
