/*
 * Binds HomeInfoActivity's header, button, list and empty-view fields to views found by ID. It
 * also wires the scan button and the set-current button to onClickSsan and onClickSwicth through
 * debouncing click listeners. References to those two views are kept apart from the target's
 * fields, so unbind can remove the listeners after clearing the fields. Binding fails when a
 * required view is missing or has the wrong type, and unbind can run only once.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;
import com.zenrinex.klimatic.mvp.ui.widget.EmptySwapRecyclerView;
import com.zenrinex.klimatic.mvp.ui.widget.RoundImageView;

public class HomeInfoActivity_ViewBinding implements Unbinder {
  private HomeInfoActivity target;

  private View scanView;

  private View setCurrentView;

  @UiThread
  public HomeInfoActivity_ViewBinding(HomeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeInfoActivity_ViewBinding(final HomeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
    // Uses findRequiredView and then castView instead of the typed lookup, because the same view
    // also receives a click listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right_btn, "field 'mIvScan' and method 'onClickSsan'");
    target.mIvScan = Utils.castView(view, R.id.iv_toolbar_right_btn, "field 'mIvScan'", ImageView.class);
    scanView = view;
    // The listener captures target, which is why the constructor parameter is final, and calls the
    // activity's method on each click the debouncing listener accepts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSsan();
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvName'", TextView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_set_current, "field 'mBtnSetCurrent' and method 'onClickSwicth'");
    target.mBtnSetCurrent = Utils.castView(view, R.id.btn_set_current, "field 'mBtnSetCurrent'", Button.class);
    setCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwicth();
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycleView'", EmptySwapRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'mEmptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInfoActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvScan = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvRole = null;
    target.mBtnSetCurrent = null;
    target.mRecycleView = null;
    target.mEmptyView = null;

    // Removing the listeners drops their hold on the activity, which each one references through
    // the captured target.
    scanView.setOnClickListener(null);
    scanView = null;
    setCurrentView.setOnClickListener(null);
    setCurrentView = null;
  }
}
