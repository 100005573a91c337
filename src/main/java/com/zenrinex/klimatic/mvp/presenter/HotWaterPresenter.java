/*
 * Sends one hot-water command through mModel.sendDeviceCommand. The request is subscribed on
 * Schedulers.io() and calls mRootView.c() when subscribed. It then delivers on the Android main
 * thread through j.a(mRootView) to an ErrorHandleSubscriber built on rxErrorHandler. On success
 * the view gets set_success, HOME_DATA_SYNC is posted and one of two view calls follows; failures
 * go to ToastUtils.showError.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.c.a_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.jess.arms.e.j;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.contract.RoomDeviceContract;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Sends hot-water commands. mRootView.b() runs on every reply and on error.
 */
@a_2
public class HotWaterPresenter extends BasePresenter<RoomDeviceContract.Model, RoomDeviceContract.View> {
    /**
     * Used only by the ErrorHandleSubscriber in setHotWater; onDestroy sets it to null.
     */
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private c_2 appManager;
    private e_2 imageLoader;

    /**
     * Stores the injected collaborators only; no command is sent until setHotWater is called.
     */
    @javax.inject.Inject
    public HotWaterPresenter(RoomDeviceContract.Model model, RoomDeviceContract.View rootView, RxErrorHandler handler, Application application, c_2 appManager, e_2 imageLoader) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.appManager = appManager;
        this.imageLoader = imageLoader;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * canRefresh picks the follow-up after a success: mRootView.refreshDevices() when true,
     * mRootView.a() when false. HOME_DATA_SYNC is posted in both cases.
     */
    public void setHotWater(DeviceParam param, boolean canRefresh) {
        // param is passed on unchanged; this method adds nothing to it.
        mModel.sendDeviceCommand(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.c();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // Called before the branch, so both the success path and the error toast
                        // follow it.
                        mRootView.b();
                        if (baseJson != null && baseJson.isSuccess()) {
                            mRootView.a(ResourceUtils.getString(R.string.set_success));
                            // Posted before the canRefresh branch, so listeners get the event
                            // whichever view call follows.
                            EventBus.getDefault().post(AppEvents.Event.HOME_DATA_SYNC);
                            if (canRefresh) {
                                mRootView.refreshDevices();
                            } else {
                                mRootView.a();
                            }

                        } else {
                            // This branch also covers a null body, so showError may receive null
                            // here.
                            ToastUtils.showError(baseJson);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.b();
                        // There is no reply body on an error, so null is passed; the cast selects
                        // the BaseJson overload of showError.
                        ToastUtils.showError((BaseJson) null);
                    }
                });
    }
}
