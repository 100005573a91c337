/*
 * Builds RoomWindSpeedPresenter objects wired to the DeviceDeleteContract model and view. The six
 * providers are stored at construction and left untouched until get(). Each get() reads every
 * provider exactly once and forwards the values to the RoomWindSpeedPresenter constructor without
 * caching or altering them.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.zenrinex.klimatic.contract.DeviceDeleteContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The class is final and has only final fields, so its behaviour is fixed by the providers given
 * at construction.
 */
public final class RoomWindSpeedPresenterFactory implements Factory<RoomWindSpeedPresenter> {
  /**
   * Source of the DeviceDeleteContract.Model passed first to the presenter.
   */
  private final Provider<DeviceDeleteContract.Model> modelProvider;

  private final Provider<DeviceDeleteContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.c.e.c_2> imageLoaderProvider;

  private final Provider<com.jess.arms.d.e_2> appManagerProvider;

  public RoomWindSpeedPresenterFactory(
      Provider<DeviceDeleteContract.Model> modelProvider,
      Provider<DeviceDeleteContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    // Plain assignments; no provider is called here.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RoomWindSpeedPresenter get() {
    // Providers are read left to right; if one throws, the later ones are skipped and nothing is
    // returned.
    return new RoomWindSpeedPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static constructor wrapper returning Factory<RoomWindSpeedPresenter>.
   */
  public static Factory<RoomWindSpeedPresenter> create(
      Provider<DeviceDeleteContract.Model> modelProvider,
      Provider<DeviceDeleteContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    return new RoomWindSpeedPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
