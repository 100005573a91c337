/*
 * Builds MyHomePresenter objects from eight injected providers: the RoomOperateContract model and
 * view, four other dependencies, a HomeItemAdapter and a list of HomeListData.HomeItem. The
 * providers are captured at construction and queried only inside get(), once each per call. The
 * results are passed by position to the MyHomePresenter constructor. HouseListPresenterFactory
 * requests the same List<HomeListData.HomeItem> type.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.zenrinex.klimatic.contract.RoomOperateContract;
import com.zenrinex.klimatic.adapter.HomeItemAdapter;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyHomePresenterFactory implements Factory<MyHomePresenter> {
  private final Provider<RoomOperateContract.Model> modelProvider;

  private final Provider<RoomOperateContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.c.e.c_2> imageLoaderProvider;

  private final Provider<com.jess.arms.d.e_2> appManagerProvider;

  /**
   * Provides the HomeItemAdapter passed as the seventh argument.
   */
  private final Provider<HomeItemAdapter> myHomeModelProvider;

  /**
   * Provides the HomeItem list passed as the final argument.
   */
  private final Provider<List<HomeListData.HomeItem>> homeItemsProvider;

  public MyHomePresenterFactory(
      Provider<RoomOperateContract.Model> modelProvider,
      Provider<RoomOperateContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider,
      Provider<HomeItemAdapter> myHomeModelProvider,
      Provider<List<HomeListData.HomeItem>> homeItemsProvider) {
    // Stored as given with no validation; a null provider shows up only when get() runs.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.myHomeModelProvider = myHomeModelProvider;
    this.homeItemsProvider = homeItemsProvider;
  }

  @Override
  public MyHomePresenter get() {
    // Evaluates the eight providers left to right; an exception in any of them stops construction
    // of the presenter.
    return new MyHomePresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), myHomeModelProvider.get(), homeItemsProvider.get());
  }

  /**
   * Static counterpart of the constructor that hides the concrete factory type.
   */
  public static Factory<MyHomePresenter> create(
      Provider<RoomOperateContract.Model> modelProvider,
      Provider<RoomOperateContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider,
      Provider<HomeItemAdapter> myHomeModelProvider,
      Provider<List<HomeListData.HomeItem>> homeItemsProvider) {
    return new MyHomePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, myHomeModelProvider, homeItemsProvider);
  }
}
