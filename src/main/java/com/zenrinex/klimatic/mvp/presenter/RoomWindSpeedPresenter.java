/*
 * Sends a wind-speed setting through the DeviceDeleteContract model's deleteDevice call. The
 * request runs on the io scheduler and the reply is handled on the main thread. On an accepted
 * reply the view gets the set-success text and ROOM_PANEL_SYNC is posted; a rejected reply or an
 * error gets the set-fail text instead. onDestroy clears the injected fields after the base
 * teardown, so setWindSpeed must be called before it.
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
import com.zenrinex.klimatic.contract.DeviceDeleteContract;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@a_2
public class RoomWindSpeedPresenter extends BasePresenter<DeviceDeleteContract.Model, DeviceDeleteContract.View> {
    private RxErrorHandler errorHandler;
    private c_2 appManager;
    private e_2 imageLoader;
    private Application application;

    @Inject
    public RoomWindSpeedPresenter(DeviceDeleteContract.Model model, DeviceDeleteContract.View rootView, RxErrorHandler errorHandler, Application application, c_2 appManager, e_2 imageLoader) {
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

    /**
     * Failures are reported through mRootView.a(String) with the set_fail text rather than through
     * ToastUtils. The reply's own contents are never shown, and the else branch and onError
     * produce the same message.
     */
    public void setWindSpeed(DeviceParam param){
        mModel.deleteDevice(param).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.c())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // b() precedes the success check, so it runs for accepted and rejected
                        // replies alike. onError calls it as well.
                        mRootView.b();
                        if (baseJson != null && baseJson.isSuccess()){
                            // The message is shown and ROOM_PANEL_SYNC posted before a() closes
                            // this view, so listeners are notified even though it goes away.
                            mRootView.a(ResourceUtils.getString(R.string.set_success));
                            EventBus.getDefault().post(AppEvents.Event.ROOM_PANEL_SYNC);
                            mRootView.a();
                        }else {
                            // A null reply also ends up here, because the success check requires a
                            // non-null body before calling isSuccess().
                            mRootView.a(ResourceUtils.getString(R.string.set_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // b() runs only after super.onError(t), so the RxErrorHandler deals with
                        // the throwable before the view is updated and shown the set_fail text.
                        mRootView.b();
                        mRootView.a(ResourceUtils.getString(R.string.set_fail));
                    }
                });
    }
}
