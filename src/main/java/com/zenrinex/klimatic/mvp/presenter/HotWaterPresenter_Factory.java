/*
 * Builds HotWaterPresenter instances for Dagger from six providers: the RoomDeviceContract model
 * and view, an RxErrorHandler, the Application, and c_2 and e_2 dependencies. Construction only
 * records the providers; they are resolved inside get(), so each presenter receives whatever the
 * providers return at that moment.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.zenrinex.klimatic.contract.RoomDeviceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotWaterPresenter_Factory implements Factory<HotWaterPresenter> {
  private final Provider<RoomDeviceContract.Model> modelProvider;

  private final Provider<RoomDeviceContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> appManagerProvider;

  private final Provider<e_2> imageLoaderProvider;

  /**
   * Assigns the providers without checking them. A null provider causes a NullPointerException
   * only when get() later runs.
   */
  public HotWaterPresenter_Factory(Provider<RoomDeviceContract.Model> modelProvider,
                                   Provider<RoomDeviceContract.View> viewProvider,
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
  public HotWaterPresenter get() {
    // A fresh HotWaterPresenter is made per call. The six providers are queried once each, in the
    // constructor's argument order.
    return new HotWaterPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get(), imageLoaderProvider.get());
  }

  public static Factory<HotWaterPresenter> create(Provider<RoomDeviceContract.Model> modelProvider,
                                                  Provider<RoomDeviceContract.View> viewProvider,
                                                  Provider<RxErrorHandler> errorHandlerProvider,
                                                  Provider<Application> applicationProvider,
                                                  Provider<c_2> appManagerProvider,
                                                  Provider<e_2> imageLoaderProvider) {
    // Static counterpart of the constructor. It performs no checks, and repeated calls return
    // separate factories.
    return new HotWaterPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }
}
