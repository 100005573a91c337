/*
 * Login screen for a phone number and a verification code. Sending a code and logging in both
 * check the phone number, and login also needs the agreement box selected and a non-empty code.
 * The presenter then gets the phone with spaces removed. onLoginSuccess starts a 60-second
 * countdown on the send-code label. A new intent carrying type "home" moves on to MainActivity and
 * closes this screen. The agreement link opens WebActivity with a page address and a title.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.app.utils.VerifyCodeTimer;
import com.zenrinex.klimatic.base.BaseActivity;
import com.zenrinex.klimatic.di.component.DaggerLoginComponent;
import com.zenrinex.klimatic.di.LoginModule;
import com.zenrinex.klimatic.mvp.presenter.LoginPresenter;
import com.zenrinex.klimatic.mvp.ui.widget.ClearEditText;
import com.zenrinex.klimatic.contract.TokenContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity<LoginPresenter> implements TokenContract.View {

    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;

    @BindView(R.id.et_verify_code)
    ClearEditText mEtVerifyCode;

    @BindView(R.id.tv_send_verify_code)
    TextView mTvSendVerifyCode;

    @BindView(R.id.iv_checkbox_agreement)
    ImageView mIvCheckBoxAgreement;

    @BindView(R.id.tv_host)
    TextView mTvHost;

    @Inject
    RxPermissions rxPermissions;
    /**
     * Created only in onLoginSuccess, so it stays null until that callback runs.
     */
    private VerifyCodeTimer countDownTimer;

    @Override
    public void a(com.jess.arms.b.a.a_2 appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setupImmersionBar() {
        com.gyf.immersionbar.h_2.i(this)
                .l(R.color.background)
                .g();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // Phone mode is enabled on the phone field, and both handlers strip spaces from its text
        // before sending, since they assume it may hold spaces.
        mEtPhone.setPhoneModeEnable(true);
        // The agreement starts selected, so login is blocked only if the user clears it.
        mIvCheckBoxAgreement.setSelected(true);
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @OnClick(R.id.iv_logo)
    void onLogoClick() {
    }

    @OnClick(R.id.iv_checkbox_agreement)
    void onCheckBoxAgreementClick() {
        // The checkbox state lives in the view's selected flag, which onLoginClick reads.
        mIvCheckBoxAgreement.setSelected(!mIvCheckBoxAgreement.isSelected());
    }

    @OnClick(R.id.tv_agreement)
    void onAgreementClick() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("extra.PAGE_URL", "https://service.example/app/static/agreement.html");
        intent.putExtra("extra.TITLE", getString(R.string.login_agreement_title));
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String type = intent.getStringExtra("extra.TYPE");
        if ("home".equals(type)) {
            com.jess.arms.e.a_2.a(MainActivity.class);
            finish();
        }
    }

    @OnClick(R.id.tv_send_verify_code)
    void getVerifyCode() {
        // Spaces are removed before the check, so the validator and presenter see digits only.
        String phone = mEtPhone.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(phone) || !ResourceUtils.isPhoneValid(phone)) {
            a(getResources().getString(R.string.account_phone_format_error));
            return;
        }
        presenter.sendVerifyCode(phone);

    }

    @OnClick(R.id.btn_login)
    void onLoginClick() {
        // The checks run in order: agreement, then phone, then code; the first failure shows its
        // message and stops.
        if (!mIvCheckBoxAgreement.isSelected()) {
            a(getString(R.string.account_agreement_unchecked));
            return;
        }
        if (TextUtils.isEmpty(mEtPhone.getText().toString()) || !ResourceUtils.isPhoneValid(mEtPhone.getText().toString())) {
            a(getString(R.string.account_phone_format_error));
            return;
        }

        if (TextUtils.isEmpty(mEtVerifyCode.getText().toString())) {
            // The code field's hint doubles as the message for an empty code.
            a(mEtVerifyCode.getHint().toString());
            return;
        }

        presenter.login(mEtPhone.getText().toString().replace(" ", ""), mEtVerifyCode.getText().toString());
    }

    @Override
    public void onLoginSuccess() {
        // 60 * 1000 ms with a 1000 ms tick gives 60 ticks on the send-code label.
        countDownTimer = new VerifyCodeTimer(mTvSendVerifyCode, 60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Supplied by Dagger injection in a(appComponent).
        return rxPermissions;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void c() {
        DialogUtils.showLoadingDialog(this);
    }

    @Override
    public void b() {
        DialogUtils.dismissDialog();
    }

    @Override
    public void a(@NonNull String message) {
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

}
