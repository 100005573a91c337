/*
 * Builds HouseListPresenter objects on demand from eight injected Provider objects. The
 * constructor and the static create method only store the providers, and nothing is resolved until
 * get() runs. Each get() call pulls one value from each provider and passes them by position to
 * the HouseListPresenter constructor. The factory holds no other state and keeps no reference to
 * the presenters it returns.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.zenrinex.klimatic.contract.LayoutContract;
import com.zenrinex.klimatic.adapter.HouseChooseAdapter;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All fields are final and set once, so one instance can be shared and get() called any number of
 * times.
 */
public final class HouseListPresenterFactory implements Factory<HouseListPresenter> {
  private final Provider<LayoutContract.Model> modelProvider;

  private final Provider<LayoutContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.c.e.c_2> imageLoaderProvider;

  private final Provider<com.jess.arms.d.e_2> appManagerProvider;

  /**
   * Supplies the HouseChooseAdapter that get() passes as the seventh constructor argument.
   */
  private final Provider<HouseChooseAdapter> houseListModelProvider;

  /**
   * Supplies the list of HomeListData.HomeItem values handed to the presenter as its last
   * argument.
   */
  private final Provider<List<HomeListData.HomeItem>> homeItemsProvider;

  public HouseListPresenterFactory(
      Provider<LayoutContract.Model> modelProvider,
      Provider<LayoutContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider,
      Provider<HouseChooseAdapter> houseListModelProvider,
      Provider<List<HomeListData.HomeItem>> homeItemsProvider) {
    // References are stored without null checks, so a null provider surfaces as a
    // NullPointerException only when get() calls it.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.houseListModelProvider = houseListModelProvider;
    this.homeItemsProvider = homeItemsProvider;
  }

  @Override
  public HouseListPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order. If
    // one throws, the later ones are never called and no presenter is built.
    return new HouseListPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get(),
        houseListModelProvider.get(),
        homeItemsProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns the factory typed as
   * Factory<HouseListPresenter>.
   */
  public static Factory<HouseListPresenter> create(
      Provider<LayoutContract.Model> modelProvider,
      Provider<LayoutContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider,
      Provider<HouseChooseAdapter> houseListModelProvider,
      Provider<List<HomeListData.HomeItem>> homeItemsProvider) {
    return new HouseListPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        houseListModelProvider,
        homeItemsProvider);
  }
}
