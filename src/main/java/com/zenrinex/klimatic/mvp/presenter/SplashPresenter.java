/*
 * Holds the PermissionContract model and view together with the RxErrorHandler, Application, c_2
 * and e_2 dependencies supplied to its injected constructor. It defines no request methods of its
 * own. onDestroy runs the base teardown and then nulls the four extra fields.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.c.a_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.klimatic.contract.PermissionContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@a_2
public class SplashPresenter extends BasePresenter<PermissionContract.Model, PermissionContract.View> {
    private RxErrorHandler errorHandler;
    private c_2 appManager;
    private e_2 imageLoader;
    private Application application;

    @Inject
    public SplashPresenter(PermissionContract.Model model, PermissionContract.View rootView, RxErrorHandler errorHandler, Application application, c_2 appManager, e_2 imageLoader) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
        this.imageLoader = imageLoader;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // None of these four fields is read anywhere in this class. Nulling them after
        // super.onDestroy() only drops the presenter's hold on the injected objects.
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
