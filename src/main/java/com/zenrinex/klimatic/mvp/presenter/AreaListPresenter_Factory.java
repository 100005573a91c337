/*
 * Builds AreaListPresenter instances for Dagger from eight providers. Besides the PageContract
 * model and view, the error handler, the Application and the c_2 and e_2 dependencies, it supplies
 * an AreaChooseAdapter and a list of AreaListData.ListBean items. Providers are stored at
 * construction and queried only inside get(), so the adapter and list are fetched again for each
 * presenter built.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.zenrinex.klimatic.contract.PageContract;
import com.zenrinex.klimatic.adapter.AreaChooseAdapter;
import com.zenrinex.klimatic.mvp.model.entity.AreaListData;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AreaListPresenter_Factory implements Factory<AreaListPresenter> {
  private final Provider<PageContract.Model> modelProvider;

  private final Provider<PageContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> appManagerProvider;

  private final Provider<e_2> imageLoaderProvider;

  /**
   * The adapter provider and the list provider are queried independently, so this class does not
   * tie the adapter to the list passed beside it. Any such link comes from the providers' own
   * bindings.
   */
  private final Provider<AreaChooseAdapter> adapterProvider;

  private final Provider<List<AreaListData.ListBean>> listProvider;

  public AreaListPresenter_Factory(Provider<PageContract.Model> modelProvider,
                                   Provider<PageContract.View> viewProvider,
                                   Provider<RxErrorHandler> errorHandlerProvider,
                                   Provider<Application> applicationProvider,
                                   Provider<c_2> appManagerProvider,
                                   Provider<e_2> imageLoaderProvider,
                                   Provider<AreaChooseAdapter> adapterProvider,
                                   Provider<List<AreaListData.ListBean>> listProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.adapterProvider = adapterProvider;
    this.listProvider = listProvider;
  }

  @Override
  public AreaListPresenter get() {
    // A new presenter is created on each call. All eight providers are resolved once per call, in
    // this order: model, view, error handler, Application, c_2, e_2, adapter, list.
    return new AreaListPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get(), imageLoaderProvider.get(), adapterProvider.get(), listProvider.get());
  }

  public static Factory<AreaListPresenter> create(Provider<PageContract.Model> modelProvider,
                                                  Provider<PageContract.View> viewProvider,
                                                  Provider<RxErrorHandler> errorHandlerProvider,
                                                  Provider<Application> applicationProvider,
                                                  Provider<c_2> appManagerProvider,
                                                  Provider<e_2> imageLoaderProvider,
                                                  Provider<AreaChooseAdapter> adapterProvider,
                                                  Provider<List<AreaListData.ListBean>> listProvider) {
    // Static alternative to the constructor. It performs no null checks and returns a separate
    // factory on every call.
    return new AreaListPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider, adapterProvider, listProvider);
  }
}
