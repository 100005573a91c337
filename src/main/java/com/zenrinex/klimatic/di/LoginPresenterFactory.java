/*
 * Supplies TokenContract.Model by fetching a LoginModel from the provider and routing it through
 * LoginModule.providePresenter(), which returns it as is. No instance is retained, so each get()
 * triggers a fresh provider lookup.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.LoginModel;
import com.zenrinex.klimatic.contract.TokenContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<TokenContract.Model> {
  private final LoginModule module;

  private final Provider<LoginModel> provider;

  public LoginPresenterFactory(LoginModule module, Provider<LoginModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TokenContract.Model get() {
    // Because the module passes its argument straight back, a null here comes from the provider
    // and raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenContract.Model> create(
      LoginModule module, Provider<LoginModel> provider) {
    return new LoginPresenterFactory(module, provider);
  }

  /** Proxies {@link LoginModule#providePresenter(LoginModel)}. */
  public static TokenContract.Model proxyProvideLoginPresenter(
      LoginModule instance, LoginModel model) {
    return instance.providePresenter(model);
  }
}
