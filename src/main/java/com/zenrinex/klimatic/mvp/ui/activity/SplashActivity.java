/*
 * Shows a splash layout, then opens MainActivity when UserDao reports a stored login, or
 * LoginActivity otherwise, and finishes itself shortly after. a(Bundle) calls onRequestPermissions
 * directly; that method posts the navigation 2000 ms later and the finish 500 ms after that, so
 * the splash stays up for about 2.5 seconds. Both steps run through one Handler, which onDestroy
 * empties. RxPermissions is injected by DaggerSplashComponent and exposed through
 * getRxPermissions.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.gyf.immersionbar.h_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseActivity;
import com.zenrinex.klimatic.contract.PermissionContract;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.di.component.DaggerSplashComponent;
import com.zenrinex.klimatic.di.SplashModule;
import com.zenrinex.klimatic.mvp.presenter.SplashPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity<SplashPresenter> implements PermissionContract.View {

    @Inject
    RxPermissions rxPermissions;

    /**
     * Bound to the thread that constructs the activity. Both delayed runnables are queued here so
     * onDestroy can drop them together.
     */
    private Handler handler = new Handler();

    @Override
    public void b() {
        DialogUtils.dismissDialog();
    }

    @Override
    public void c() {
        DialogUtils.showLoadingDialog(this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    public void onRequestPermissions() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Login state is read when the delayed runnable fires, not when the splash starts.
                if (UserDao.isLogin(getApplicationContext())){
                    // 去主页
                    com.jess.arms.e.a_2.a(SplashActivity.this, MainActivity.class);
                } else {
                    // 去登录页
                    com.jess.arms.e.a_2.a(SplashActivity.this, LoginActivity.class);
                }
                // Finishing 500 ms after starting the next screen keeps the splash behind it
                // during the transition.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks before super.onDestroy stops a destroyed splash from navigating
        // or finishing later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void setupImmersionBar() {
        h_2 mBarHide = h_2.i(this);
        mBarHide
                .l(R.color.white)
                .g();
    }

    @Override
    public void a(com.jess.arms.b.a.a_2 appComponent) {
        DaggerSplashComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_splash; //这个Activity的XML布局
    }

    @Override
    public void a(Bundle savedInstanceState) {
        onRequestPermissions();
    }

    @Override
    public void a(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        com.jess.arms.e.i_2.a(intent);
        com.jess.arms.e.a_2.a(intent);
    }

    @Override
    public void a() {
        finish();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
