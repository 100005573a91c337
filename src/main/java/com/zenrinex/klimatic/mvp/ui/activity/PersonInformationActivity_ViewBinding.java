/*
 * ButterKnife binder for PersonInformationActivity. It fills four view fields and attaches
 * debounced click listeners to the three row layouts, which call the avatar, nickname and sex
 * handlers.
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

public class PersonInformationActivity_ViewBinding implements Unbinder {
  private PersonInformationActivity target;

  private View avatarLayoutView;
  private View nickNameLayoutView;
  private View sexLayoutView;

  /**
   * Binds against the decor view, which requires the content view to be set already.
   */
  @UiThread
  public PersonInformationActivity_ViewBinding(PersonInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInformationActivity_ViewBinding(final PersonInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or has another type, naming the field or
    // method in the message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_info_avatar, "field 'mIvAvatar'", RoundImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_person_info_nickname, "field 'mTvNickName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_person_info_sex, "field 'mTvSex'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_info_phone, "field 'mTvPhone'", TextView.class);
    // The row layouts have no fields; they are kept only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.layout_person_info_avatar, "method 'onAvatarLayoutClick'");
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person_info_nickname, "method 'onNickNameClick'");
    nickNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNickNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person_info_sex, "method 'onSexClick'");
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSexClick();
      }
    });
  }

  /**
   * A second call throws because target is already null. Nulling the fields and detaching the
   * listeners, which capture the activity, leaves no reference from the views or this binder back
   * to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvSex = null;
    target.mTvPhone = null;

    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    nickNameLayoutView.setOnClickListener(null);
    nickNameLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
  }
}
