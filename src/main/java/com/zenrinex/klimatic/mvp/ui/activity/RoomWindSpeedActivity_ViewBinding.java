/*
 * Binds RoomWindSpeedActivity's four speed rows and its done button. The constructor looks up each
 * required view, stores each row in the activity's field, and attaches a debounced listener that
 * calls the matching onClick method. Every clicked view, including the done button, is kept here
 * so unbind can detach its listener. unbind nulls the four row fields and all five listener views;
 * calling it a second time throws IllegalStateException.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;

public class RoomWindSpeedActivity_ViewBinding implements Unbinder {
  private RoomWindSpeedActivity target;

  private View view2131230906;

  private View view2131230916;

  private View view2131230915;

  private View view2131230904;

  private View view2131230971;

  @UiThread
  public RoomWindSpeedActivity_ViewBinding(RoomWindSpeedActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomWindSpeedActivity_ViewBinding(final RoomWindSpeedActivity target, View source) {
    this.target = target;

    View view;
    // A missing rl/ll id or a view of the wrong type throws at bind time; the message names both
    // the field and the method it serves.
    view = Utils.findRequiredView(source, R.id.ll_high, "field 'mLlHigh' and method 'onClickHigh'");
    target.mLlHigh = Utils.castView(view, R.id.ll_high, "field 'mLlHigh'", LinearLayout.class);
    view2131230906 = view;
    // Debounced listeners stop a rapid double tap from running a handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHigh();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mid, "field 'mLlMid' and method 'onClickMid'");
    target.mLlMid = Utils.castView(view, R.id.ll_mid, "field 'mLlMid'", LinearLayout.class);
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMid();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_low, "field 'mLlLow' and method 'onClickLow'");
    target.mLlLow = Utils.castView(view, R.id.ll_low, "field 'mLlLow'", LinearLayout.class);
    view2131230915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLow();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto, "field 'mLlAuto' and method 'onClickAuto'");
    target.mLlAuto = Utils.castView(view, R.id.ll_auto, "field 'mLlAuto'", LinearLayout.class);
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAuto();
      }
    });
    // The done button has a listener but no activity field, so only its view reference is kept.
    view = Utils.findRequiredView(source, R.id.rl_done, "method 'onClickDone'");
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomWindSpeedActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlHigh = null;
    target.mLlMid = null;
    target.mLlLow = null;
    target.mLlAuto = null;

    // Each of the five views loses its listener, so none can call the activity after unbinding.
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
  }
}
