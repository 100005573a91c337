/*
 * Assigns AreaChooseItemHolder's mTvName field from the row's tv_name view and clears it again on
 * unbind; setData needs this constructor to have run, or mTvName is null.
 */
package com.zenrinex.klimatic.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;

public class AreaChooseItemHolder_ViewBinding implements Unbinder {
  private AreaChooseItemHolder target;

  @UiThread
  public AreaChooseItemHolder_ViewBinding(AreaChooseItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if tv_name is missing or is not a TextView, and names the
    // field in the message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaChooseItemHolder target = this.target;
    // The first unbind nulls target, so a second call finds null here and throws; each binding can
    // be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
