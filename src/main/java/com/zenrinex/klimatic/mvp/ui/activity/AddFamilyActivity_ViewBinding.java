/*
 * Wires up AddFamilyActivity's title, done button, avatar, nickname and permission views and three
 * click handlers, then undoes all of this in unbind(). Clicks go through
 * DebouncingOnClickListener, which drops taps that follow one another in quick succession. The
 * done, nickname and permission views are kept in fields only so that unbind() can detach their
 * listeners. The one-argument constructor binds against the window's decor view.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.ui.widget.RoundImageView;

public class AddFamilyActivity_ViewBinding implements Unbinder {
  private AddFamilyActivity target;

  private View doneView;
  private View nickNameView;
  private View permissionView;

  @UiThread
  public AddFamilyActivity_ViewBinding(AddFamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFamilyActivity_ViewBinding(final AddFamilyActivity target, View source) {
    this.target = target;

    View view;
    // The done button is both a field and a click target, so a single lookup serves both, and
    // castView checks its type.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right_btn, "field 'mBtnDone' and method 'onDoneClick'");
    target.mBtnDone = Utils.castView(view, R.id.tv_toolbar_right_btn, "field 'mBtnDone'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_info_avatar, "field 'mIvAvatar'", RoundImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_person_info_nickname, "field 'mTvNickName'", TextView.class);
    target.mTvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'mTvPermission'", TextView.class);
    // The nickname row is only a click target and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.layout_person_info_nickname, "method 'onNickNameClick'");
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNickNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_permission, "method 'onPermissionClick'");
    permissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPermissionClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFamilyActivity target = this.target;
    // The target is cleared after the first unbind(), so a second call fails here instead of
    // detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnDone = null;
    target.mTitle = null;
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvPermission = null;

    // Listeners are removed before the view references are dropped, so the views stop holding
    // inner classes that point at the activity.
    doneView.setOnClickListener(null);
    doneView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    permissionView.setOnClickListener(null);
    permissionView = null;
  }
}
