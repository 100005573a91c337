package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.zenrinex.klimatic.contract.UpgradeContract;

import dagger.internal.Factory;

import g.a.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for AboutPresenter. It holds one c_2 per presenter constructor argument, with the
 * model and view typed by UpgradeContract.
 */
public final class AboutPresenterFactory implements Factory<AboutPresenter> {
  private final c_2<UpgradeContract.Model> modelProvider;

  private final c_2<UpgradeContract.View2> rootViewProvider;

  private final c_2<RxErrorHandler> rxErrorHandlerProvider;

  private final c_2<Application> applicationProvider;

  private final c_2<com.jess.arms.c.e.c_2> imageLoaderProvider;

  private final c_2<com.jess.arms.d.e_2> appManagerProvider;

  public AboutPresenterFactory(
      c_2<UpgradeContract.Model> modelProvider,
      c_2<UpgradeContract.View2> rootViewProvider,
      c_2<RxErrorHandler> rxErrorHandlerProvider,
      c_2<Application> applicationProvider,
      c_2<com.jess.arms.c.e.c_2> imageLoaderProvider,
      c_2<com.jess.arms.d.e_2> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static entry point with the same parameters as the constructor. It only wraps them in a new
   * factory.
   */
  public static Factory<AboutPresenter> create(
      c_2<UpgradeContract.Model> modelProvider,
      c_2<UpgradeContract.View2> rootViewProvider,
      c_2<RxErrorHandler> rxErrorHandlerProvider,
      c_2<Application> applicationProvider,
      c_2<com.jess.arms.c.e.c_2> imageLoaderProvider,
      c_2<com.jess.arms.d.e_2> appManagerProvider) {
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
    // Builds a new presenter on every call and fetches each dependency again. The argument order
    // must match the AboutPresenter constructor.
    return new AboutPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
