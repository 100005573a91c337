/*
 * Supplies HomeInfoContract.Model by taking a HomeInfoModel from the provider and passing it
 * through HomeInfoModule.providePresenter(), which hands back that same object. Each get() asks
 * the provider anew; no instance is stored here.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.HomeInfoModel;
import com.zenrinex.klimatic.contract.HomeInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeInfoPresenterFactory
    implements Factory<HomeInfoContract.Model> {
  private final HomeInfoModule module;

  private final Provider<HomeInfoModel> provider;

  public HomeInfoPresenterFactory(HomeInfoModule module,
      Provider<HomeInfoModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HomeInfoContract.Model get() {
    // Since providePresenter returns its argument, checkNotNull only fails when the provider
    // yields null, throwing NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeInfoContract.Model> create(
      HomeInfoModule module, Provider<HomeInfoModel> provider) {
    return new HomeInfoPresenterFactory(module, provider);
  }

  /**
   * Proxies {@link HomeInfoModule#providePresenter(HomeInfoModel)}.
   */
  public static HomeInfoContract.Model proxyProvideHomeInfoPresenter(
      HomeInfoModule instance, HomeInfoModel model) {
    return instance.providePresenter(model);
  }
}
