/*
 * Sends a work-mode setting through the DeviceRenameContract model's renameDevice call. The call
 * is subscribed on the io scheduler with results handled on the main thread and errors routed to
 * the RxErrorHandler. An accepted reply shows the set-success text, posts an event and calls a()
 * on the view; a rejected reply or an error is passed to ToastUtils.showError. onDestroy clears
 * the injected fields, so setWorkMode must run before it.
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
import com.zenrinex.klimatic.contract.DeviceRenameContract;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@a_2
public class WorkModePresenter extends BasePresenter<DeviceRenameContract.Model, DeviceRenameContract.View> {
    private RxErrorHandler errorHandler;
    private c_2 appManager;
    private e_2 imageLoader;
    private Application application;

    @Inject
    public WorkModePresenter(DeviceRenameContract.Model model, DeviceRenameContract.View rootView, RxErrorHandler errorHandler, Application application, c_2 appManager, e_2 imageLoader) {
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

    public void setWorkMode(DeviceParam param){
        // doOnSubscribe sits after subscribeOn, so c() runs on the thread that calls setWorkMode
        // at subscription time, not on the io thread doing the request.
        mModel.renameDevice(param).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.c())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // b() is called ahead of the success check, so every reply delivered to
                        // onNext triggers it; onError calls it too.
                        mRootView.b();
                        // The null check comes first, so a missing body never reaches isSuccess()
                        // and is treated as a failure in the else branch.
                        if (baseJson != null && baseJson.isSuccess()){
                            mRootView.a(ResourceUtils.getString(R.string.set_success));
                            // This posts HOME_DATA_SYNC, not ROOM_PANEL_SYNC, so the home data is
                            // refreshed. It is posted before the view closes.
                            EventBus.getDefault().post(AppEvents.Event.HOME_DATA_SYNC);
                            mRootView.a();
                        }else {
                            // Passes the reply as received, possibly null. The onError path below
                            // always passes null, so showError sees null both for a missing body
                            // and for a thrown error.
                            ToastUtils.showError(baseJson);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // b() follows super.onError(t), so the RxErrorHandler handles the
                        // throwable before the view is updated and the error toast is shown.
                        mRootView.b();
                        ToastUtils.showError((BaseJson) null);
                    }
                });
    }
}
