/*
 * Assigns MyQrcodeActivity's nickname text, round avatar and QR code image fields from views found
 * by id, throwing if any is missing or of the wrong type. unbind nulls those fields, and it works
 * only once.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.ui.widget.RoundImageView;

public class MyQrcodeActivity_ViewBinding implements Unbinder {
  private MyQrcodeActivity target;

  @UiThread
  public MyQrcodeActivity_ViewBinding(MyQrcodeActivity target) {
    // Searches under the activity's decor view, so the ids must be in its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQrcodeActivity_ViewBinding(MyQrcodeActivity target, View source) {
    this.target = target;

    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageView.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrcodeActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNickname = null;
    target.mIvAvatar = null;
    target.mIvQrcode = null;
  }
}
