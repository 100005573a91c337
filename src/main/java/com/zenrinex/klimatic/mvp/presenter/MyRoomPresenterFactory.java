/*
 * Produces MyRoomPresenter instances from eight providers: the MyRoomContract model and view, four
 * other dependencies, a MyRoomAdapter and a list of MyRoomData.DeviceInfo. Nothing is resolved at
 * construction time. Each get() call pulls one value from each provider and passes them in this
 * fixed order to the MyRoomPresenter constructor. The factory keeps no reference to the result.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.zenrinex.klimatic.contract.MyRoomContract;
import com.zenrinex.klimatic.adapter.MyRoomAdapter;
import com.zenrinex.klimatic.mvp.model.entity.MyRoomData;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyRoomPresenterFactory implements Factory<MyRoomPresenter> {
  private final Provider<MyRoomContract.Model> modelProvider;

  private final Provider<MyRoomContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.c.e.c_2> imageLoaderProvider;

  private final Provider<com.jess.arms.d.e_2> appManagerProvider;

  /**
   * Provides the MyRoomAdapter used as the seventh constructor argument.
   */
  private final Provider<MyRoomAdapter> myRoomModelProvider;

  /**
   * Provides the DeviceInfo list used as the last constructor argument.
   */
  private final Provider<List<MyRoomData.DeviceInfo>> deviceListProvider;

  public MyRoomPresenterFactory(
      Provider<MyRoomContract.Model> modelProvider,
      Provider<MyRoomContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider,
      Provider<MyRoomAdapter> myRoomModelProvider,
      Provider<List<MyRoomData.DeviceInfo>> deviceListProvider) {
    // No null checks; a null provider is detected only as a NullPointerException inside get().
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.myRoomModelProvider = myRoomModelProvider;
    this.deviceListProvider = deviceListProvider;
  }

  @Override
  public MyRoomPresenter get() {
    // Arguments are evaluated in the order written, so the model is resolved first and the device
    // list last. A failure partway means no presenter is created.
    return new MyRoomPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get(),
        myRoomModelProvider.get(),
        deviceListProvider.get());
  }

  /**
   * Static alternative to the constructor with identical parameters.
   */
  public static Factory<MyRoomPresenter> create(
      Provider<MyRoomContract.Model> modelProvider,
      Provider<MyRoomContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.c.e.c_2> imageLoaderProvider,
      Provider<com.jess.arms.d.e_2> appManagerProvider,
      Provider<MyRoomAdapter> myRoomModelProvider,
      Provider<List<MyRoomData.DeviceInfo>> deviceListProvider) {
    return new MyRoomPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        myRoomModelProvider,
        deviceListProvider);
  }
}
