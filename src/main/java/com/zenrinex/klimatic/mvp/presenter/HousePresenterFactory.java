/*
 * Produces HousePresenter objects for dependency injection from eight Provider references. On each
 * get() it asks every provider for a value and passes the results to the HousePresenter
 * constructor in a fixed order. Construction does no lookups, so a factory can exist before the
 * bound objects do. The only state is the eight final fields, set once.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.zenrinex.klimatic.contract.PanelContract;
import com.zenrinex.klimatic.adapter.RoomPanelAdapter;
import com.zenrinex.klimatic.mvp.model.entity.PanelListData;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HousePresenterFactory implements Factory<HousePresenter> {
  private final Provider<PanelContract.Model> modelProvider;

  private final Provider<PanelContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.c.e.c_2> imageLoaderProvider;

  private final Provider<com.jess.arms.d.e_2> appManagerProvider;

  /**
   * Yields the RoomPanelAdapter given to the presenter as its seventh argument.
   */
  private final Provider<RoomPanelAdapter> houseModelProvider;

  /**
   * Yields the list of PanelListData.PanelBean items passed last.
   */
  private final Provider<List<PanelListData.PanelBean>> panelListProvider;

  public HousePresenterFactory(
      Provider<PanelContract.Model> modelProvider,
      Provider<PanelContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider,
      Provider<RoomPanelAdapter> houseModelProvider,
      Provider<List<PanelListData.PanelBean>> panelListProvider) {
    // Only stores the reference; a null provider is not rejected here and fails later inside
    // get().
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.houseModelProvider = houseModelProvider;
    this.panelListProvider = panelListProvider;
  }

  @Override
  public HousePresenter get() {
    // Each call builds a new HousePresenter. Whether the injected values are fresh or reused
    // depends on the providers themselves, not on this method.
    return new HousePresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get(),
        houseModelProvider.get(),
        panelListProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, but returns the interface type so callers do
   * not depend on the concrete class.
   */
  public static Factory<HousePresenter> create(
      Provider<PanelContract.Model> modelProvider,
      Provider<PanelContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider,
      Provider<RoomPanelAdapter> houseModelProvider,
      Provider<List<PanelListData.PanelBean>> panelListProvider) {
    return new HousePresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        houseModelProvider,
        panelListProvider);
  }
}
