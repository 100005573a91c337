/*
 * Supplies PageContract.Model for the area list: get() pulls an AreaListModel from the provider
 * and passes it to AreaListModule.provideAreaListModel(). Nothing is cached, so each call asks the
 * provider again.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.AreaListModel;
import com.zenrinex.klimatic.contract.PageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AreaListPresenterFactory
    implements Factory<PageContract.Model> {
  private final AreaListModule module;

  private final Provider<AreaListModel> provider;

  public AreaListPresenterFactory(AreaListModule module,
      Provider<AreaListModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PageContract.Model get() {
    // The provider is read first; if the module returns null, checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAreaListModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageContract.Model> create(
      AreaListModule module, Provider<AreaListModel> provider) {
    return new AreaListPresenterFactory(module, provider);
  }

  /**
   * Proxies {@link AreaListModule#provideAreaListModel(AreaListModel)}.
   */
  public static PageContract.Model proxyProvideAreaListPresenter(
      AreaListModule instance, AreaListModel model) {
    // Same module call as get(), but with a caller-supplied model and no null check.
    return instance.provideAreaListModel(model);
  }
}
