/*
 * Builds AboutPresenter instances on demand from six injected providers, one for each constructor
 * argument. The constructor only stores the providers and resolves nothing. Each get() call asks
 * every provider again and returns a new presenter. create() is a static shortcut to the
 * constructor. The order model, view, error handler, application, imageLoaderProvider,
 * appManagerProvider must stay the same in the constructor, in create() and in get(), and must
 * match the parameter order of AboutPresenter.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.zenrinex.klimatic.contract.UpgradeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutPresenterFactory implements Factory<AboutPresenter> {
  /**
   * The model and view come from UpgradeContract, the same contract that AboutActivity implements
   * as its view.
   */
  private final Provider<UpgradeContract.Model> modelProvider;

  private final Provider<UpgradeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.c.e.c_2> imageLoaderProvider;

  private final Provider<com.jess.arms.d.e_2> appManagerProvider;

  public AboutPresenterFactory(
      Provider<UpgradeContract.Model> modelProvider,
      Provider<UpgradeContract.View> rootViewProvider,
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
   * Returns the interface type, so callers depend only on Factory<AboutPresenter> and not on this
   * class.
   */
  public static Factory<AboutPresenter> create(
      Provider<UpgradeContract.Model> modelProvider,
      Provider<UpgradeContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    return new AboutPresenterFactory(
        modelProvider,
        rootViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public AboutPresenter get() {
    // Each provider's get() runs here in argument order, so if any provider throws, no presenter
    // is returned.
    return new AboutPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
