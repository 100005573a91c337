/*
 * Assigns HouseChooseItemHolder.mTvName from the row's tv_name TextView and nulls it on unbind; a
 * missing or mistyped view makes the constructor throw.
 */
package com.zenrinex.klimatic.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;

public class HouseChooseItemHolder_ViewBinding implements Unbinder {
  private HouseChooseItemHolder target;

  @UiThread
  public HouseChooseItemHolder_ViewBinding(HouseChooseItemHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseChooseItemHolder target = this.target;
    // The first unbind nulls target, so any later call reaches this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
