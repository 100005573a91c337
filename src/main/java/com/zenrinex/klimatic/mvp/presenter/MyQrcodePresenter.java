/*
 * Presenter for the QR-code screen, built on BlankContract; it makes no requests and holds only
 * the injected error handler, Application and framework helpers. Its one behaviour is onDestroy,
 * which runs the base teardown and then nulls those four references.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.c.a_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.klimatic.contract.BlankContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@a_2
public class MyQrcodePresenter extends BasePresenter<BlankContract.Model, BlankContract.View>
{
    private RxErrorHandler errorHandler;
    private Application application;
    /**
     * The model and view go to BasePresenter; the other arguments are only stored.
     */
    @javax.inject.Inject
    public MyQrcodePresenter(BlankContract.Model model, BlankContract.View rootView
            , RxErrorHandler handler, Application application, c_2 appManager, e_2 imageLoader)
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

}
