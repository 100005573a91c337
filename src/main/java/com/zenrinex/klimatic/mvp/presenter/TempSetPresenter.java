/*
 * Sends a temperature setting through the DeviceUnbindContract model's unbindDevice call. The
 * request is subscribed on the io scheduler, the reply is handled on the main thread, and errors
 * go to the RxErrorHandler. An accepted reply shows the set-success text, posts ROOM_PANEL_SYNC
 * and then calls a() on the view; a rejected reply or an error goes to ToastUtils.showError.
 * onDestroy nulls the injected fields, so setTemperature is usable only before it.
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
import com.zenrinex.klimatic.contract.DeviceUnbindContract;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@a_2
public class TempSetPresenter extends BasePresenter<DeviceUnbindContract.Model, DeviceUnbindContract.View> {
    private RxErrorHandler errorHandler;
    private c_2 appManager;
    private e_2 imageLoader;
    private Application application;

    @Inject
    public TempSetPresenter(DeviceUnbindContract.Model model, DeviceUnbindContract.View rootView, RxErrorHandler errorHandler, Application application, c_2 appManager, e_2 imageLoader) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
        this.imageLoader = imageLoader;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

    public void setTemperature(DeviceParam param){
        // doOnSubscribe follows subscribeOn, so c() is called on the caller's thread as soon as
        // the chain is subscribed, before the io-thread work starts.
        mModel.unbindDevice(param).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.c())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // b() comes before the check, so it runs once for every reply that
                        // arrives, accepted or not.
                        mRootView.b();
                        if (baseJson != null && baseJson.isSuccess()){
                            mRootView.a(ResourceUtils.getString(R.string.set_success));
                            // ROOM_PANEL_SYNC is posted before a() closes this view, so the
                            // panel is told to sync while this view is still open.
                            EventBus.getDefault().post(AppEvents.Event.ROOM_PANEL_SYNC);
                            mRootView.a();
                        }else {
                            // Receives the reply itself, which is null when no body arrived.
                            // onError passes null explicitly, so showError is given null on both
                            // the missing-body and the error paths.
                            ToastUtils.showError(baseJson);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // In contrast to the success path, b() here runs after super.onError(t)
                        // has let the error handler process the throwable, and before the toast.
                        mRootView.b();
                        ToastUtils.showError((BaseJson) null);
                    }
                });
    }
}
