/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id,
 * writes six of them into the fragment's fields, and attaches click listeners that forward to the
 * fragment's handler methods. The six clickable views are also kept here so that unbind, which may
 * run only once, can detach their listeners and null every reference it set.
 */
package com.zenrinex.klimatic.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.ui.widget.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as cleared; unbind checks it to reject a second call.
   */
  private MineFragment target;

  /**
   * These are kept only so unbind can remove the listeners it attached.
   */
  private View llServiceView;
  private View tvLogoutView;
  private View llInfoView;
  private View llHouseView;
  private View llAboutView;
  private View rlQrcodeView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or has the wrong type. The quoted
    // text names the field or method in that error message.
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'mTvHouse'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageView.class);
    target.mTvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'mTvServicePhone'", TextView.class);
    // ll_service is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'mLlService' and method 'onClickPhone'");
    target.mLlService = Utils.castView(view, R.id.ll_service, "field 'mLlService'", LinearLayout.class);
    llServiceView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPhone();
      }
    });
    target.mDivide = Utils.findRequiredView(source, R.id.divide, "field 'mDivide'");
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClickLogout'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onClickInfo'");
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house, "method 'onClickHouse'");
    llHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClickAbout'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only the about handler receives the clicked view, because MineFragment.onClickAbout
        // throttles by that view's id.
        target.onClickAbout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qrcode, "method 'onClickQrcode'");
    rlQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQrcode();
      }
    });
  }

  /**
   * Clears every fragment field and detaches every listener this binding set, so the fragment no
   * longer holds the old views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching views it has
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNickname = null;
    target.mTvHouse = null;
    target.mIvAvatar = null;
    target.mTvServicePhone = null;
    target.mLlService = null;
    target.mDivide = null;

    llServiceView.setOnClickListener(null);
    llServiceView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llHouseView.setOnClickListener(null);
    llHouseView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    rlQrcodeView.setOnClickListener(null);
    rlQrcodeView = null;
  }
}
