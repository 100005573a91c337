/*
 * Builds AddFamilyPresenter instances for Dagger from six providers: the FamilyContract model and
 * view, an RxErrorHandler, the Application, and c_2 and e_2 dependencies. The constructor only
 * stores the providers, so no dependency is resolved until get() runs.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.zenrinex.klimatic.contract.FamilyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddFamilyPresenter_Factory implements Factory<AddFamilyPresenter> {
  private final Provider<FamilyContract.Model> modelProvider;

  private final Provider<FamilyContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> appManagerProvider;

  private final Provider<e_2> imageLoaderProvider;

  /**
   * Keeps the providers without calling them. A null provider is not rejected here; it would only
   * fail with a NullPointerException once get() dereferences it.
   */
  public AddFamilyPresenter_Factory(Provider<FamilyContract.Model> modelProvider,
                                    Provider<FamilyContract.View> viewProvider,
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
  public AddFamilyPresenter get() {
    // Every call builds a new presenter by calling get() on all six providers in
    // constructor-argument order. Whether the dependencies themselves are shared or fresh depends
    // on how each provider is scoped, not on this factory.
    return new AddFamilyPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get(), imageLoaderProvider.get());
  }

  public static Factory<AddFamilyPresenter> create(Provider<FamilyContract.Model> modelProvider,
                                                   Provider<FamilyContract.View> viewProvider,
                                                   Provider<RxErrorHandler> errorHandlerProvider,
                                                   Provider<Application> applicationProvider,
                                                   Provider<c_2> appManagerProvider,
                                                   Provider<e_2> imageLoaderProvider) {
    // Static alternative to the constructor with no checks. Each call allocates a separate
    // factory, so two calls with the same providers give two independent factories.
    return new AddFamilyPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }
}
