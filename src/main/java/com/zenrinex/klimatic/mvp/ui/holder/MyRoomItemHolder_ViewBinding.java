/*
 * Assigns MyRoomItemHolder.mTvName from the row's tv_name view when constructed and clears it on
 * unbind; after unbind mTvName is null, so setData must not run again.
 */
package com.zenrinex.klimatic.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;

public class MyRoomItemHolder_ViewBinding implements Unbinder {
  private MyRoomItemHolder target;

  @UiThread
  public MyRoomItemHolder_ViewBinding(MyRoomItemHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRoomItemHolder target = this.target;
    // Stops a second unbind: target is already null after the first one, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
