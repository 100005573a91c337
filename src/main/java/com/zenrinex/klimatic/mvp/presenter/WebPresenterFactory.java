/*
 * Produces WebPresenter objects that receive the PlaceholderContract model and view along with
 * four other dependencies. The six providers are fixed when the factory is created. Each get()
 * call reads every provider once and passes the values, unchanged and in declaration order, to the
 * WebPresenter constructor.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.zenrinex.klimatic.contract.PlaceholderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Has only final fields, so the factory's output depends solely on what its providers return.
 */
public final class WebPresenterFactory implements Factory<WebPresenter> {
  private final Provider<PlaceholderContract.Model> modelProvider;

  private final Provider<PlaceholderContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.c.e.c_2> imageLoaderProvider;

  private final Provider<com.jess.arms.d.e_2> appManagerProvider;

  public WebPresenterFactory(
      Provider<PlaceholderContract.Model> modelProvider,
      Provider<PlaceholderContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    // The providers are kept as given; a null one is noticed only when get() calls it.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WebPresenter get() {
    // Left-to-right evaluation means modelProvider is called first and appManagerProvider last; an
    // exception stops the sequence.
    return new WebPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static wrapper around the constructor, typed as Factory<WebPresenter>.
   */
  public static Factory<WebPresenter> create(
      Provider<PlaceholderContract.Model> modelProvider,
      Provider<PlaceholderContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    return new WebPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
