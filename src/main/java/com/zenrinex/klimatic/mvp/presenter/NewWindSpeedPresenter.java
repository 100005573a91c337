/*
 * Sends a device control command to set a new wind speed and reports the outcome. setWindSpeed
 * passes the DeviceParam to the model's controlDevice request. On a successful response it shows
 * set_success through a(...), posts HOME_DATA_SYNC on the default EventBus and calls a() on the
 * view. A null or unsuccessful response, or an error, only calls b() and shows the error.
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
import com.zenrinex.klimatic.contract.DeviceControlContract;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@a_2
public class NewWindSpeedPresenter extends BasePresenter<DeviceControlContract.Model, DeviceControlContract.View>
{
    private RxErrorHandler errorHandler;
    private Application application;
    /**
     * The model and view go to BasePresenter as mModel and mRootView; the remaining arguments are
     * only stored and are nulled in onDestroy.
     */
    @javax.inject.Inject
    public NewWindSpeedPresenter(DeviceControlContract.Model model, DeviceControlContract.View rootView
            , RxErrorHandler handler, Application application, c_2 appManager
            , e_2 imageLoader)
    {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
        this.imageLoader = imageLoader;
    }
    private c_2 appManager;
    private e_2 imageLoader;

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * The caller builds the whole DeviceParam, and it is sent unchanged. c() is called when the
     * request subscribes, and b() runs first in both callbacks.
     */
    public void setWindSpeed(DeviceParam deviceParam) {
        mModel.controlDevice(deviceParam)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.c())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler)
                {
                    @Override
                    public void onNext(BaseJson response)
                    {
                        mRootView.b();
                        // A null or unsuccessful response stops here, so HOME_DATA_SYNC is not
                        // posted and a() is not called.
                        if(response==null||!response.isSuccess()){
                            ToastUtils.showError(response);
                            return;
                        }
                        mRootView.a(ResourceUtils.getString(R.string.set_success));
                        //notify home data sync
                        EventBus.getDefault().post(AppEvents.Event.HOME_DATA_SYNC);
                        mRootView.a();
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        // After the shared error handling, b() is called and a generic error is
                        // shown; no event is posted.
                        super.onError(t);
                        mRootView.b();
                        ToastUtils.showError((BaseJson) null);
                    }
                });
    }
}
