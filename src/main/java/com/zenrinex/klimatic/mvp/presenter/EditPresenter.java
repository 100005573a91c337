/*
 * Presenter with no behaviour beyond BasePresenter. It receives the model, the view, the error
 * handler, the application and two more injected objects, keeps them in fields and releases them
 * in onDestroy. It defines no requests and no methods for the view to call.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.c.a_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.klimatic.contract.EmptyContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@a_2
public class EditPresenter extends BasePresenter<EmptyContract.Model, EmptyContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private c_2 mImageLoader;
    private e_2 mAppManager;

    @Inject
    public EditPresenter(EmptyContract.Model model, EmptyContract.View rootView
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

    /**
     * The fields are nulled after super.onDestroy, so the presenter keeps no references once it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
