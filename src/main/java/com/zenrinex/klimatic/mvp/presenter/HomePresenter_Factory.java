/*
 * Builds HomePresenter instances for Dagger from six providers: the HomePageContract model and
 * view, an RxErrorHandler, the Application, and c_2 and e_2 dependencies. The providers are held
 * untouched until get() asks each one for a value.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.zenrinex.klimatic.contract.HomePageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomePageContract.Model> modelProvider;

  private final Provider<HomePageContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> appManagerProvider;

  private final Provider<e_2> imageLoaderProvider;

  /**
   * Stores the six providers as they are. A null provider is accepted here and only fails once
   * get() is called.
   */
  public HomePresenter_Factory(Provider<HomePageContract.Model> modelProvider,
                               Provider<HomePageContract.View> viewProvider,
                               Provider<RxErrorHandler> errorHandlerProvider,
                               Provider<Application> applicationProvider,
                               Provider<c_2> appManagerProvider,
                               Provider<e_2> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public HomePresenter get() {
    // Constructs a new HomePresenter on every call, with each provider's get() invoked exactly
    // once per call in parameter order.
    return new HomePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get(), imageLoaderProvider.get());
  }

  public static Factory<HomePresenter> create(Provider<HomePageContract.Model> modelProvider,
                                              Provider<HomePageContract.View> viewProvider,
                                              Provider<RxErrorHandler> errorHandlerProvider,
                                              Provider<Application> applicationProvider,
                                              Provider<c_2> appManagerProvider,
                                              Provider<e_2> imageLoaderProvider) {
    // Static alternative to the constructor. Each call allocates its own factory, and none of them
    // caches the presenter.
    return new HomePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }
}
