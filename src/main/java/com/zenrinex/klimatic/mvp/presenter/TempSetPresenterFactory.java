/*
 * Creates TempSetPresenter instances backed by the DeviceUnbindContract model and view. The
 * constructor records six providers. On each call, get() resolves them one after another and
 * passes the values in that fixed order to the TempSetPresenter constructor.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.zenrinex.klimatic.contract.DeviceUnbindContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * No mutable state, so the same factory can produce any number of independent presenters.
 */
public final class TempSetPresenterFactory implements Factory<TempSetPresenter> {
  /**
   * Supplies the DeviceUnbindContract.Model that becomes the presenter's first argument.
   */
  private final Provider<DeviceUnbindContract.Model> modelProvider;

  private final Provider<DeviceUnbindContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.c.e.c_2> imageLoaderProvider;

  private final Provider<com.jess.arms.d.e_2> appManagerProvider;

  public TempSetPresenterFactory(
      Provider<DeviceUnbindContract.Model> modelProvider,
      Provider<DeviceUnbindContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    // Assignment only; no provider is called during construction.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public TempSetPresenter get() {
    // Any exception from a provider propagates unchanged and no presenter is built.
    return new TempSetPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static alternative to the constructor with the same six parameters.
   */
  public static Factory<TempSetPresenter> create(
      Provider<DeviceUnbindContract.Model> modelProvider,
      Provider<DeviceUnbindContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    return new TempSetPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
