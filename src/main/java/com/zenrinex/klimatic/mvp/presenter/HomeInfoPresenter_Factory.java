/*
 * Builds HomeInfoPresenter instances for Dagger from eight providers. Along with the
 * HomeInfoContract model and view, the error handler, the Application and the c_2 and e_2
 * dependencies, it supplies a HomeMemberAdapter and a list of HomeInfoData.HomeMember entries. The
 * providers are only stored by the constructor and are resolved inside get(), once per presenter.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.zenrinex.klimatic.contract.HomeInfoContract;
import com.zenrinex.klimatic.adapter.HomeMemberAdapter;
import com.zenrinex.klimatic.mvp.model.entity.HomeInfoData;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeInfoPresenter_Factory implements Factory<HomeInfoPresenter> {
  private final Provider<HomeInfoContract.Model> modelProvider;

  private final Provider<HomeInfoContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> appManagerProvider;

  private final Provider<e_2> imageLoaderProvider;

  /**
   * The adapter and the member list come from separate providers. Nothing here makes the adapter
   * wrap that same list; any such sharing has to come from how the two are bound.
   */
  private final Provider<HomeMemberAdapter> adapterProvider;

  private final Provider<List<HomeInfoData.HomeMember>> listProvider;

  public HomeInfoPresenter_Factory(Provider<HomeInfoContract.Model> modelProvider,
                                   Provider<HomeInfoContract.View> viewProvider,
                                   Provider<RxErrorHandler> errorHandlerProvider,
                                   Provider<Application> applicationProvider,
                                   Provider<c_2> appManagerProvider,
                                   Provider<e_2> imageLoaderProvider,
                                   Provider<HomeMemberAdapter> adapterProvider,
                                   Provider<List<HomeInfoData.HomeMember>> listProvider) {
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
  public HomeInfoPresenter get() {
    // Each call yields a new presenter and pulls one value from every provider. The order is
    // model, view, error handler, Application, c_2, e_2, adapter, then list, which matches the
    // constructor's parameters.
    return new HomeInfoPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get(), imageLoaderProvider.get(), adapterProvider.get(), listProvider.get());
  }

  public static Factory<HomeInfoPresenter> create(Provider<HomeInfoContract.Model> modelProvider,
                                                  Provider<HomeInfoContract.View> viewProvider,
                                                  Provider<RxErrorHandler> errorHandlerProvider,
                                                  Provider<Application> applicationProvider,
                                                  Provider<c_2> appManagerProvider,
                                                  Provider<e_2> imageLoaderProvider,
                                                  Provider<HomeMemberAdapter> adapterProvider,
                                                  Provider<List<HomeInfoData.HomeMember>> listProvider) {
    // Static counterpart of the constructor. It does no validation and returns a distinct factory
    // per call.
    return new HomeInfoPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider, adapterProvider, listProvider);
  }
}
