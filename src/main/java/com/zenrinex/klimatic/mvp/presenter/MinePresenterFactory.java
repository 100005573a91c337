/*
 * Supplies MinePresenter instances wired to the ServicePhoneContract model and view. Six providers
 * are stored once and never changed. Each get() draws one value from each provider, in the order
 * they are declared, and passes them to the MinePresenter constructor.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.zenrinex.klimatic.contract.ServicePhoneContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Because all fields are final and set in the constructor, the factory can be reused for any
 * number of presenters.
 */
public final class MinePresenterFactory implements Factory<MinePresenter> {
  /**
   * Its value becomes the presenter's first constructor argument; the view from viewProvider
   * follows it.
   */
  private final Provider<ServicePhoneContract.Model> modelProvider;

  private final Provider<ServicePhoneContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.c.e.c_2> imageLoaderProvider;

  private final Provider<com.jess.arms.d.e_2> appManagerProvider;

  public MinePresenterFactory(
      Provider<ServicePhoneContract.Model> modelProvider,
      Provider<ServicePhoneContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    // Null providers are accepted here and fail only when get() dereferences them.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MinePresenter get() {
    // If any provider throws, the exception propagates and no MinePresenter is created.
    return new MinePresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Convenience static constructor typed as Factory<MinePresenter>.
   */
  public static Factory<MinePresenter> create(
      Provider<ServicePhoneContract.Model> modelProvider,
      Provider<ServicePhoneContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    return new MinePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
