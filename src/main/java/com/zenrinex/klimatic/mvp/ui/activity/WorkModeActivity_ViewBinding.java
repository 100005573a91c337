/*
 * Connects WorkModeActivity's four mode layouts and its done button to the layout and to their
 * click handlers. The constructor looks up each required view by id, stores the four layouts in
 * the activity's fields, and keeps every clicked view in a field of its own. It attaches to each a
 * debounced listener that forwards to the matching handler. unbind runs once, nulling the
 * activity's fields and detaching all five listeners.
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

public class WorkModeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on it.
   */
  private WorkModeActivity target;

  /**
   * These five fields exist so unbind can remove the listeners from the exact views that received
   * them.
   */
  private View viewModeCold;

  private View viewModeHot;

  private View viewModeNewWind;

  private View viewModeDehumi;

  private View viewDone;

  @UiThread
  public WorkModeActivity_ViewBinding(WorkModeActivity target) {
    // Searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkModeActivity_ViewBinding(final WorkModeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_mode_cold, "field 'mLlModeCold' and method 'onClickModeCold'");
    target.mLlModeCold = Utils.castView(view, R.id.ll_mode_cold, "field 'mLlModeCold'", LinearLayout.class);
    viewModeCold = view;
    // The debounced listener ignores a click that follows another one too closely, so a rapid
    // double tap runs onClickModeCold once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModeCold();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mode_hot, "field 'mLlModeHot' and method 'onClickModeHot'");
    target.mLlModeHot = Utils.castView(view, R.id.ll_mode_hot, "field 'mLlModeHot'", LinearLayout.class);
    viewModeHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModeHot();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mode_new_wind, "field 'mLlModeNewWind' and method 'onClickModeNewWind'");
    target.mLlModeNewWind = Utils.castView(view, R.id.ll_mode_new_wind, "field 'mLlModeNewWind'", LinearLayout.class);
    viewModeNewWind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModeNewWind();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mode_dehumi, "field 'mLlModeDehumi' and method 'onClickModeDehumni'");
    target.mLlModeDehumi = Utils.castView(view, R.id.ll_mode_dehumi, "field 'mLlModeDehumi'", LinearLayout.class);
    viewModeDehumi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModeDehumni();
      }
    });
    // The done view has no matching field, so only the listener is attached, and the view is kept
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.rl_done, "method 'onClickDone'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkModeActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlModeCold = null;
    target.mLlModeHot = null;
    target.mLlModeNewWind = null;
    target.mLlModeDehumi = null;

    viewModeCold.setOnClickListener(null);
    viewModeCold = null;
    viewModeHot.setOnClickListener(null);
    viewModeHot = null;
    viewModeNewWind.setOnClickListener(null);
    viewModeNewWind = null;
    viewModeDehumi.setOnClickListener(null);
    viewModeDehumi = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
