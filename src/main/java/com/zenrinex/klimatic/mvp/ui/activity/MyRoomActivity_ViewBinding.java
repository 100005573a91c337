/*
 * ButterKnife binder that fills MyRoomActivity's three @BindView fields from the layout and clears
 * them again on unbind.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;
import com.zenrinex.klimatic.mvp.ui.widget.EmptySwapRecyclerView;

public class MyRoomActivity_ViewBinding implements Unbinder {
  private MyRoomActivity target;

  /**
   * Looks the views up in the window's decor view, so the content view must already be set.
   */
  @UiThread
  public MyRoomActivity_ViewBinding(MyRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRoomActivity_ViewBinding(MyRoomActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, naming the field in the
    // message.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycleView'", EmptySwapRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'mEmptyView'", EmptyLayout.class);
  }

  /**
   * Works once: a second call throws because target was nulled by the first. The fields are nulled
   * so the activity stops referencing the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
  }
}
