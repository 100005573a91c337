/*
 * Connects AvatarCropActivity's views to its field and click handlers. The constructor looks up
 * the crop view and the two buttons in the window's decor view, or in a given root, and stores the
 * crop view in mUCropView. It wires Done and Discard to onDoneClick and onDiscardClick through
 * debouncing listeners, and unbind reverses this and may run only once.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;
import com.yalantis.ucrop.view.UCropView;

public class AvatarCropActivity_ViewBinding implements Unbinder {
  private AvatarCropActivity mTarget;

  private View mDoneButton;
  private View mDiscardButton;

  @UiThread
  public AvatarCropActivity_ViewBinding(AvatarCropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarCropActivity_ViewBinding(final AvatarCropActivity target, View source) {
    mTarget = target;

    View view;
    // findRequiredView fails when an id is absent, so the layout must contain all three views.
    target.mUCropView = Utils.findRequiredViewAsType(source, R.id.avatar_crop_content, "field 'mUCropView'", UCropView.class);
    view = Utils.findRequiredView(source, R.id.avatar_crop_button_done, "method 'onDoneClick'");
    mDoneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_crop_button_discard, "method 'onDiscardClick'");
    mDiscardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDiscardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarCropActivity target = mTarget;
    // A second unbind finds mTarget already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mUCropView = null;

    // Removing the listeners means the buttons no longer reference the activity.
    mDoneButton.setOnClickListener(null);
    mDoneButton = null;
    mDiscardButton.setOnClickListener(null);
    mDiscardButton = null;
  }
}
