/*
 * Binds HouseFragment's list, refresh layout and empty view, and makes both the toolbar arrow and
 * the title call onClickArea through debounced listeners. The two clickable views are kept in
 * fields so unbind can remove their listeners. unbind clears the target first, so a second call
 * throws IllegalStateException.
 */
package com.zenrinex.klimatic.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyRecyclerView;

public class HouseFragment_ViewBinding implements Unbinder {
  private HouseFragment target;

  private View viewArrow;

  private View viewTitle;

  @UiThread
  public HouseFragment_ViewBinding(final HouseFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycleView'", EmptyRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'mEmptyView'", EmptyLayout.class);
    // The arrow and the title are each found as a plain View, cast to their field types and given
    // a listener. castView fails if the layout holds a different type under that id.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_arrow, "field 'mIvArrow' and method 'onClickArea'");
    target.mIvArrow = Utils.castView(view, R.id.iv_toolbar_arrow, "field 'mIvArrow'", ImageView.class);
    viewArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'mTvTitle' and method 'onClickArea'");
    target.mTvTitle = Utils.castView(view, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing anything makes a repeated unbind throw instead of running
    // again.
    HouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.mIvArrow = null;
    target.mTvTitle = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reach the fragment.
    viewArrow.setOnClickListener(null);
    viewArrow = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
