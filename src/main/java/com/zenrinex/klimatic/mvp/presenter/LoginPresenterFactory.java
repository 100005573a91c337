/*
 * Creates LoginPresenter objects from six injected Provider instances, including ones for the
 * TokenContract model and view. The constructor and create only record the providers. Each get()
 * call resolves every provider once and passes the values to the LoginPresenter constructor in
 * field order.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.zenrinex.klimatic.contract.TokenContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no mutable state, so repeated get() calls are independent of each other.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<TokenContract.Model> modelProvider;

  private final Provider<TokenContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.c.e.c_2> imageLoaderProvider;

  private final Provider<com.jess.arms.d.e_2> appManagerProvider;

  public LoginPresenterFactory(
      Provider<TokenContract.Model> modelProvider,
      Provider<TokenContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    // No argument is checked here; a null provider causes a NullPointerException on the next
    // get().
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Arguments are evaluated left to right, so an exception from one provider stops the later
    // ones from being asked.
    return new LoginPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static wrapper around the constructor, typed as Factory<LoginPresenter>.
   */
  public static Factory<LoginPresenter> create(
      Provider<TokenContract.Model> modelProvider,
      Provider<TokenContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    return new LoginPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
