/*
 * Checks for an app upgrade by fetching the model's getUpgrade stream on an IO thread and handling
 * the reply on the main thread. The reply leads to one of three outcomes: a fatal-error reply
 * opens a web page, a newer version opens the upgrade screen, and anything else shows a toast
 * saying the app is current. c() is called on the view when the request is subscribed, and b() is
 * called after both a reply and an error. onDestroy drops the injected handler and managers.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.jess.arms.b.c.a_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.e.j;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.contract.UpgradeContract;
import com.zenrinex.klimatic.mvp.model.entity.UpgradeData;
import com.zenrinex.klimatic.mvp.ui.activity.UpgradeActivity;
import com.zenrinex.klimatic.mvp.ui.activity.WebActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@a_2
public class AboutPresenter extends BasePresenter<UpgradeContract.Model, UpgradeContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private c_2 mImageLoader;
    private e_2 mAppManager;

    @Inject
    public AboutPresenter(UpgradeContract.Model model, UpgradeContract.View rootView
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
     * The context is used only to start activities, and both intents add FLAG_ACTIVITY_NEW_TASK,
     * which Android requires when an activity is started from a context that is not an activity.
     */
    public void checkUpgrade(Context context) {
        mModel.getUpgrade()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on subscription, before the request goes out; every outcome below later
                    // calls b().
                    mRootView.c();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<UpgradeData>(mErrorHandler) {
                    @Override
                    public void onNext(UpgradeData responseString) {
                        mRootView.b();
                        // A null reply or null data ends here with no screen and no toast,
                        // although b() has already run.
                        if (responseString != null && responseString.data != null) {
                            // 当前应用版本号
                            int currentCode = 5;
                            int versionCode = responseString.data.versionCode;
                            // An upgrade is needed only when the server's versionCode is strictly
                            // above 5: a value of 6 gives true and opens UpgradeActivity, while 5
                            // or 4 gives false and falls through to the toast.
                            boolean needUpgrade = currentCode < versionCode;

                            // fatalError is tested before needUpgrade, so a fatal reply opens the
                            // web page even when a newer version also exists.
                            if (responseString.data.fatalError) {
                                e_2.h().f();
                                Intent intent = new Intent(context, WebActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("extra.PAGE_URL", responseString.data.fatalPageUrl);
                                intent.putExtra("extra.TITLE", ResourceUtils.getString(R.string.upgrade_fatal));
                                context.startActivity(intent);
                            } else if (needUpgrade) {
                                Intent intent = new Intent(context, UpgradeActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // These extras pass the reply's version, force flag, download
                                // address and intro text to UpgradeActivity under these key
                                // strings, so the receiving screen must read them with the same
                                // names.
                                intent.putExtra("extra.CODE", responseString.data.versionCode);
                                intent.putExtra("extra.FORCE", responseString.data.forceUpdate);
                                intent.putExtra("extra.URL", responseString.data.downloadUrl);
                                intent.putExtra("extra.INTRO", responseString.data.upgradeIntro);
                                context.startActivity(intent);
                            } else {
                                ToastUtils.showShort(R.string.upgrade_already_newest);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the failure to the injected RxErrorHandler, and b()
                        // then runs so that the failure path also follows the c() call made at
                        // subscription.
                        super.onError(t);
                        mRootView.b();
                    }
                });
    }
}
