/*
 * Exposes the view passed to LoginModule's constructor as TokenContract.View;
 * LoginModule.provideRxPermissions reads the same field.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.TokenContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TokenContract.View from LoginModule, asking the module on every get().
 */
public final class LoginViewFactory implements Factory<TokenContract.View> {
  private final LoginModule module;

  public LoginViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public TokenContract.View get() {
    // A module constructed with a null view makes this throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenContract.View> create(LoginModule module) {
    return new LoginViewFactory(module);
  }

  /** Proxies {@link LoginModule#provideView()}. */
  public static TokenContract.View proxyProvideLoginView(LoginModule instance) {
    // Returns the stored view directly, skipping get()'s null check.
    return instance.provideView();
  }
}
