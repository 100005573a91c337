/*
 * Creates PersonInformationPresenter instances that receive the PersonInfoContract model and view
 * together with four other dependencies. The constructor and the static create method only record
 * the six providers. Each get() call asks every provider for one value and passes the values by
 * position to the PersonInformationPresenter constructor.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.zenrinex.klimatic.contract.PersonInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Cannot change once built, so calling get() twice yields two presenters from two separate rounds
 * of provider lookups.
 */
public final class PersonInformationPresenterFactory implements Factory<PersonInformationPresenter> {
  private final Provider<PersonInfoContract.Model> modelProvider;

  private final Provider<PersonInfoContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.c.e.c_2> imageLoaderProvider;

  private final Provider<com.jess.arms.d.e_2> appManagerProvider;

  public PersonInformationPresenterFactory(
      Provider<PersonInfoContract.Model> modelProvider,
      Provider<PersonInfoContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    // Providers are not validated; a null one fails only when get() calls it.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public PersonInformationPresenter get() {
    // Passes the values in the order model, view, RxErrorHandler, Application, imageLoaderProvider
    // value, appManagerProvider value, the same order as the fields.
    return new PersonInformationPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static factory method equivalent to the constructor.
   */
  public static Factory<PersonInformationPresenter> create(
      Provider<PersonInfoContract.Model> modelProvider,
      Provider<PersonInfoContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider) {
    return new PersonInformationPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
