/*
 * Supplies UserInfoContract.Model by pulling a MainModel from the provider and handing it to
 * MainModule.providePresenter(), which returns it unchanged. Nothing is cached here, so every
 * get() goes back to the provider.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.MainModel;
import com.zenrinex.klimatic.contract.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<UserInfoContract.Model> {
  private final MainModule module;

  private final Provider<MainModel> provider;

  public MainPresenterFactory(MainModule module, Provider<MainModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserInfoContract.Model get() {
    // providePresenter returns its argument, so a NullPointerException with this message means the
    // provider produced null.
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoContract.Model> create(
      MainModule module, Provider<MainModel> provider) {
    return new MainPresenterFactory(module, provider);
  }

  /** Proxies {@link MainModule#providePresenter(MainModel)}. */
  public static UserInfoContract.Model proxyProvideMainPresenter(
      MainModule instance, MainModel model) {
    return instance.providePresenter(model);
  }
}
