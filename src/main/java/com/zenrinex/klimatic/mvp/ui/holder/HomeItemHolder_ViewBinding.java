/*
 * Assigns HomeItemHolder's three TextView fields from the row's tv_home_name, tv_home_authority
 * and tv_home_current ids and nulls them on unbind, so setData can count on all three being set.
 */
package com.zenrinex.klimatic.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;

public class HomeItemHolder_ViewBinding implements Unbinder {
  private HomeItemHolder target;

  @UiThread
  public HomeItemHolder_ViewBinding(HomeItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or is not a TextView, so a layout missing any of the
    // three fails here rather than later in setData.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'mTvName'", TextView.class);
    target.mTvAuthority = Utils.findRequiredViewAsType(source, R.id.tv_home_authority, "field 'mTvAuthority'", TextView.class);
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_home_current, "field 'mTvCurrent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvAuthority = null;
    target.mTvCurrent = null;
  }
}
