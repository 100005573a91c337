/*
 * Assembles MainPresenter objects from six Provider references: the UserInfoContract model and
 * view plus four other dependencies. The references are captured at construction, and each is read
 * exactly once whenever get() is called. The values go straight to the MainPresenter constructor
 * with no transformation or caching.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.zenrinex.klimatic.contract.UserInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Supplies the UserInfoContract.Model passed first to the presenter, ahead of the view.
   */
  private final Provider<UserInfoContract.Model> modelProvider;

  private final Provider<UserInfoContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.c.e.c_2> imageLoaderProvider;

  private final Provider<com.jess.arms.d.e_2> appManagerProvider;

  public MainPresenterFactory(
      Provider<UserInfoContract.Model> modelProvider,
      Provider<UserInfoContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    // Assignment only; no lookup happens until get(), so the order in which the bound objects are
    // created does not matter here.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // Returns a new MainPresenter on every call; this class keeps no reference to it.
    return new MainPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Delegates to the constructor and exposes only the Factory interface.
   */
  public static Factory<MainPresenter> create(
      Provider<UserInfoContract.Model> modelProvider,
      Provider<UserInfoContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    return new MainPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
