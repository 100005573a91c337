/*
 * Builds WorkModePresenter instances on demand from six injected providers, one for each
 * constructor argument. The constructor and create() only store the providers. Every get() call
 * resolves all of them again and returns a new presenter. The model and view are typed by
 * DeviceRenameContract, so any component that provides WorkModePresenter must bind that contract's
 * Model and View. The argument order must match across the constructor, create() and get(), and
 * must match WorkModePresenter's parameters.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.zenrinex.klimatic.contract.DeviceRenameContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WorkModePresenterFactory implements Factory<WorkModePresenter> {
  /**
   * Typed by DeviceRenameContract; whatever module supplies this provider has to bind that
   * contract's Model.
   */
  private final Provider<DeviceRenameContract.Model> modelProvider;

  private final Provider<DeviceRenameContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.c.e.c_2> imageLoaderProvider;

  private final Provider<com.jess.arms.d.e_2> appManagerProvider;

  public WorkModePresenterFactory(
      Provider<DeviceRenameContract.Model> modelProvider,
      Provider<DeviceRenameContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static entry point that is equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<WorkModePresenter> create(
      Provider<DeviceRenameContract.Model> modelProvider,
      Provider<DeviceRenameContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    return new WorkModePresenterFactory(
        modelProvider,
        rootViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public WorkModePresenter get() {
    // Each provider's get() runs here in argument order, so an exception from any provider means
    // no presenter is built.
    return new WorkModePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
