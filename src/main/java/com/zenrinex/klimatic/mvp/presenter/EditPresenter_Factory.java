/*
 * Builds EditPresenter instances for Dagger from six stored providers: the EmptyContract model and
 * view, an RxErrorHandler, the Application, and c_2 and e_2 dependencies. No provider is queried
 * before get(), so creating the factory resolves nothing.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.zenrinex.klimatic.contract.EmptyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditPresenter_Factory implements Factory<EditPresenter> {
  private final Provider<EmptyContract.Model> modelProvider;

  private final Provider<EmptyContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> appManagerProvider;

  private final Provider<e_2> imageLoaderProvider;

  /**
   * Accepts the providers as given. None is checked for null, so a missing binding only surfaces
   * as a NullPointerException on the first get().
   */
  public EditPresenter_Factory(Provider<EmptyContract.Model> modelProvider,
                               Provider<EmptyContract.View> viewProvider,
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
  public EditPresenter get() {
    // Constructs a new EditPresenter on every call, invoking each provider's get() once per call
    // in argument order.
    return new EditPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get(), imageLoaderProvider.get());
  }

  public static Factory<EditPresenter> create(Provider<EmptyContract.Model> modelProvider,
                                              Provider<EmptyContract.View> viewProvider,
                                              Provider<RxErrorHandler> errorHandlerProvider,
                                              Provider<Application> applicationProvider,
                                              Provider<c_2> appManagerProvider,
                                              Provider<e_2> imageLoaderProvider) {
    // Allocates a fresh factory each time. The factory does not cache the presenter it builds, so
    // callers who need one shared instance have to keep the result of get() themselves.
    return new EditPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }
}
