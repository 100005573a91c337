/*
 * Connects a LoginActivity to the views in its layout and routes taps on five of them to its
 * handler methods, then undoes all of it in unbind. The constructor looks up each view by id under
 * the source view and fails if one is missing or has the wrong type. It stores the view in the
 * activity's field and attaches a debouncing click listener. The five clickable views are also
 * kept here, so unbind can detach their listeners after clearing the activity's fields. Unbind may
 * run only once.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.ui.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Views that carry click listeners are held here because unbind nulls the activity's fields
   * before it removes the listeners.
   */
  private View viewSendVerifyCode;

  private View viewCheckboxAgreement;

  private View viewLogo;

  private View viewAgreement;

  private View viewLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity's window decor view as the search root, so every id must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target: it is found once as a plain
    // View and then cast for the field, so a wrong type is reported against the field name.
    View view;
    target.mTvHost = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'mTvHost'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", ClearEditText.class);
    // The description string only appears in the failure message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_send_verify_code, "field 'mTvSendVerifyCode' and method 'getVerifyCode'");
    target.mTvSendVerifyCode = Utils.castView(view, R.id.tv_send_verify_code, "field 'mTvSendVerifyCode'", TextView.class);
    viewSendVerifyCode = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until the main thread
    // has handled the current one, so a quick double tap runs getVerifyCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_checkbox_agreement, "field 'mIvCheckBoxAgreement' and method 'onCheckBoxAgreementClick'");
    target.mIvCheckBoxAgreement = Utils.castView(view, R.id.iv_checkbox_agreement, "field 'mIvCheckBoxAgreement'", ImageView.class);
    viewCheckboxAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckBoxAgreementClick();
      }
    });
    // The logo, agreement text and login button are bound for clicks only; the activity keeps no
    // field for them.
    viewLogo = Utils.findRequiredView(source, R.id.iv_logo, "method 'onLogoClick'");
    viewLogo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoClick();
      }
    });
    viewAgreement = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onAgreementClick'");
    viewAgreement.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreementClick();
      }
    });
    viewLogin = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClick'");
    viewLogin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding keeps no reference to the activity once unbind returns.
    this.target = null;

    target.mTvHost = null;
    target.mEtPhone = null;
    target.mEtVerifyCode = null;
    target.mTvSendVerifyCode = null;
    target.mIvCheckBoxAgreement = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    viewSendVerifyCode.setOnClickListener(null);
    viewSendVerifyCode = null;
    viewCheckboxAgreement.setOnClickListener(null);
    viewCheckboxAgreement = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
