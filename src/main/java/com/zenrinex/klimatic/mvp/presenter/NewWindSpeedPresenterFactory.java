/*
 * Supplies NewWindSpeedPresenter objects built on the DeviceControlContract model and view. Six
 * providers are captured once, by the constructor or by create. Every get() call resolves each of
 * them and passes the results to the NewWindSpeedPresenter constructor in the order the fields are
 * declared.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.zenrinex.klimatic.contract.DeviceControlContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Has only final fields, so one factory instance can serve every request for this presenter.
 */
public final class NewWindSpeedPresenterFactory implements Factory<NewWindSpeedPresenter> {
  /**
   * Its value is the presenter's first argument.
   */
  private final Provider<DeviceControlContract.Model> modelProvider;

  private final Provider<DeviceControlContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.c.e.c_2> imageLoaderProvider;

  private final Provider<com.jess.arms.d.e_2> appManagerProvider;

  public NewWindSpeedPresenterFactory(
      Provider<DeviceControlContract.Model> modelProvider,
      Provider<DeviceControlContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    // Assignments only; the providers are first called by get().
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public NewWindSpeedPresenter get() {
    // Any exception thrown by a provider propagates to the caller and stops the remaining lookups.
    return new NewWindSpeedPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Wraps the constructor and returns the Factory interface type.
   */
  public static Factory<NewWindSpeedPresenter> create(
      Provider<DeviceControlContract.Model> modelProvider,
      Provider<DeviceControlContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    return new NewWindSpeedPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
