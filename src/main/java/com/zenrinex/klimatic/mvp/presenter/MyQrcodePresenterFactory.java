/*
 * Creates MyQrcodePresenter objects using the BlankContract model and view plus four other
 * injected dependencies. The six providers are fixed at construction. Each get() call reads every
 * provider once, in declaration order, and passes the values unchanged to the MyQrcodePresenter
 * constructor.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.zenrinex.klimatic.contract.BlankContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Has no state beyond its final provider fields, so repeated get() calls do not affect each other
 * through this class.
 */
public final class MyQrcodePresenterFactory implements Factory<MyQrcodePresenter> {
  private final Provider<BlankContract.Model> modelProvider;

  private final Provider<BlankContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.c.e.c_2> imageLoaderProvider;

  private final Provider<com.jess.arms.d.e_2> appManagerProvider;

  public MyQrcodePresenterFactory(
      Provider<BlankContract.Model> modelProvider,
      Provider<BlankContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    // Only assignment happens here; the providers are not called.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MyQrcodePresenter get() {
    // Creates a new presenter on each call; this factory does not cache it.
    return new MyQrcodePresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<MyQrcodePresenter> create(
      Provider<BlankContract.Model> modelProvider,
      Provider<BlankContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    return new MyQrcodePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
