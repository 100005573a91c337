/*
 * Sends one family member to the server, either as a new entry through addFamily or as changes
 * through saveFamily. Both methods run the request on an IO thread, call c() on subscription and
 * call b() once the reply or error arrives on the main thread. On success the view gets a message,
 * SYNC_FAMILY is posted on the default EventBus for any subscriber to that event, and a() is
 * called. On failure an error toast is shown.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.c.a_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.e.j;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.contract.FamilyContract;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.request.FamilyParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 重用，添加家庭成员、保存成员信息
 */
@a_2
public class AddFamilyPresenter extends BasePresenter<FamilyContract.Model, FamilyContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private c_2 mImageLoader;
    private e_2 mAppManager;

    @Inject
    public AddFamilyPresenter(FamilyContract.Model model, FamilyContract.View rootView
            , RxErrorHandler handler
            , Application application
            , c_2 imageLoader
            , e_2 appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * family is passed to the model as received, and the success message uses add_success.
     */
    public void addFamily(FamilyParam family) {
            mModel.addFamily(family)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        mRootView.c();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(j.a(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                        @Override
                        public void onNext(BaseJson response) {
                            mRootView.b();
                            // A null reply and a reply whose isSuccess() is false both take the
                            // else branch, where showError receives the reply as it is, including
                            // null.
                            if (response != null && response.isSuccess()) {
                                mRootView.a(ResourceUtils.getString(R.string.add_success));
                                // Posted only on success, so a failed add never emits SYNC_FAMILY.
                                EventBus.getDefault().post(AppEvents.Event.SYNC_FAMILY);

                                //关闭页面
                                mRootView.a();

                            } else {
                                ToastUtils.showError(response);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mRootView.b();
                            // Network and parse failures also reach the user: after RxErrorHandler
                            // sees the error, showError is called with a null reply, just as for a
                            // null onNext.
                            ToastUtils.showError((BaseJson) null);
                        }

                    });

    }

    /**
     * Follows addFamily step for step; it differs only in calling editFamily and in showing
     * save_success.
     */
    public void saveFamily(FamilyParam param) {
        mModel.editFamily(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.c();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson response) {
                        mRootView.b();
                        if (response != null && response.isSuccess()) {
                            mRootView.a(ResourceUtils.getString(R.string.save_success));
                            EventBus.getDefault().post(AppEvents.Event.SYNC_FAMILY);

                            //关闭页面
                            mRootView.a();

                        } else {
                            ToastUtils.showError(response);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.b();
                        ToastUtils.showError((BaseJson) null);
                    }

                });
    }
}
