/*
 * Assigns HomeMemberItemHolder's name, avatar and role fields from the row's tv_nickname,
 * iv_avatar and tv_role views and clears them on unbind. The avatar field is typed as the app's
 * RoundImageView, so the layout must use that class at iv_avatar.
 */
package com.zenrinex.klimatic.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.ui.widget.RoundImageView;

public class HomeMemberItemHolder_ViewBinding implements Unbinder {
  private HomeMemberItemHolder target;

  @UiThread
  public HomeMemberItemHolder_ViewBinding(HomeMemberItemHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvName'", TextView.class);
    // The class is checked as well as the id, so a plain ImageView at iv_avatar makes this lookup
    // throw.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMemberItemHolder target = this.target;
    // The first unbind nulled target, so any later call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvAvatar = null;
    target.mTvRole = null;
  }
}
