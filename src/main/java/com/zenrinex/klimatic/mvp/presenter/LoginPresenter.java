/*
 * Drives the login screen. On ON_CREATE it passes a callback, the view's RxPermissions and
 * rxErrorHandler to h_2.b. login sends a phone number and a code through mModel.login and stores
 * the returned token, and sendVerifyCode calls mModel.requestSmsCode. Both requests are subscribed
 * on Schedulers.io() and call mRootView.c() when subscribed. They deliver on the Android main
 * thread through j.a(mRootView), and a failure shows through ToastUtils.showError. After a
 * successful login, the stored UserBean holds the new token and mobile before push is notified and
 * MainActivity.class is passed to com.jess.arms.e.a_2.a.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.b.c.a_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.jess.arms.e.h_2;
import com.jess.arms.e.j;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.db.BaseDao;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.contract.TokenContract;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.TokenData;
import com.zenrinex.klimatic.mvp.ui.activity.MainActivity;
import com.zenrinex.klimatic.receiver.JPushReceiver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Handles phone login and verification-code requests. Every reply and every error ends with mRootView.b().
 */
@a_2
public class LoginPresenter extends BasePresenter<TokenContract.Model, TokenContract.View> {
    /**
     * Handed to h_2.b in onCreate and to both ErrorHandleSubscribers.
     */
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private c_2 appManager;
    private e_2 imageLoader;

    @javax.inject.Inject
    public LoginPresenter(TokenContract.Model model, TokenContract.View rootView, RxErrorHandler handler, Application application, c_2 appManager, e_2 imageLoader) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.appManager = appManager;
        this.imageLoader = imageLoader;
    }

    /**
     * Runs on the ON_CREATE lifecycle event. The two list-taking callbacks each pass a fixed
     * message to mRootView.a; the no-argument callback does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // getRxPermissions() is read when ON_CREATE fires, so the view must be able to provide it
        // by then.
        h_2.b(new h_2.b_2() {
            @Override
            public void a(List<String> list) {
                mRootView.a("获取存储权限失败,请打开应用存储权限");
            }

            @Override
            public void b(List<String> list) {
                mRootView.a("获取存储权限失败");


            }

            @Override
            public void a() {
            }
        }, mRootView.getRxPermissions(), rxErrorHandler);
    }

    /**
     * Drops the injected references after the base teardown; requests started after this would get
     * a null error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * A null reply only reaches mRootView.b() and shows no message. A non-success reply shows the server
     * error through ToastUtils.
     */
    public void login(String phone, String verifyCode) {
        // phone is also saved as the user's mobile on success. The stored mobile is therefore the
        // value given here, not one taken from the reply.
        mModel.login(phone, verifyCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.c();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<TokenData>(rxErrorHandler) {
                    @Override
                    public void onNext(TokenData tokenData) {
                        // Runs before any check, so even a null reply reaches it.
                        mRootView.b();
                        if (tokenData != null) {
                            if (tokenData.isSuccess()) {
                                // Reads the stored bean and changes only its token and mobile, so
                                // the other saved user fields are kept.
                                BaseDao<UserBean> userDao = new UserDao(application);
                                UserBean user = userDao.getBean();
                                user.setToken(tokenData.result.token);
                                user.setMobile(phone);
                                // Writes the changed bean back; without this call the token would
                                // exist only in this local object.
                                userDao.createOrUpdateBean(user);
                                // Resumes push and sets the alias to this user's mobile.
                                JPushReceiver.notifyAccountUpdated();

                                // Reached only after the token and mobile are saved and push is
                                // notified; mRootView.a() runs last.
                                com.jess.arms.e.a_2.a(MainActivity.class);
                                mRootView.a();
                            } else {
                                ToastUtils.showError(tokenData);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.b();
                        // A failed request has no body, so null is passed; the cast selects the
                        // BaseJson overload of showError.
                        ToastUtils.showError((BaseJson) null);
                    }
                });
    }

    /**
     * A successful code request calls mRootView.onLoginSuccess(). A non-success reply shows the
     * server error, and a null reply shows nothing.
     */
    public void sendVerifyCode(String phone) {
        // Uses the same threading chain as login; only the model call and the success action
        // differ.
        mModel.requestSmsCode(phone)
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
                    public void onNext(BaseJson tokenData) {
                        mRootView.b();
                        if (tokenData != null) {
                            if (tokenData.isSuccess()) {
                                // The only success effect of this request; nothing is stored and
                                // the token is not touched.
                                mRootView.onLoginSuccess();
                            } else {
                                ToastUtils.showError(tokenData);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.b();
                        // The error path always shows a toast, while a null reply in onNext shows
                        // none.
                        ToastUtils.showError((BaseJson) null);
                    }
                });
    }
}
