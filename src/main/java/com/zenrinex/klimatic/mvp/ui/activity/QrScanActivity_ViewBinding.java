/*
 * Binds QrScanActivity's views and click handlers. The constructor looks up each required view in
 * the source view, assigns it to the activity's field, and attaches debounced click listeners to
 * the flashlight and gallery buttons. Those two buttons are also kept here so that unbind can
 * detach their listeners. unbind clears every field and listener once; a second call throws
 * IllegalStateException, which is why QrScanActivity.onDestroy nulls its unbinder afterwards.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;

public class QrScanActivity_ViewBinding implements Unbinder {
  private QrScanActivity target;

  private View view2131230994;

  private View view2131230993;

  @UiThread
  public QrScanActivity_ViewBinding(QrScanActivity target) {
    // Uses the window's decor view as the source, so the whole window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrScanActivity_ViewBinding(final QrScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type; the quoted
    // string names the field in that error.
    target.mAutoToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mAutoToolbar'", Toolbar.class);
    target.mStatusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'mStatusbar'");
    target.mImageBar = Utils.findRequiredViewAsType(source, R.id.scan_image_bar, "field 'mImageBar'", ImageView.class);
    target.mLayoutBox = Utils.findRequiredViewAsType(source, R.id.scan_layout_box, "field 'mLayoutBox'", RelativeLayout.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.scan_text_hint, "field 'mTextHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_check_flashlight, "field 'mIvFlashlight' and method 'onFlashLightClick'");
    target.mIvFlashlight = Utils.castView(view, R.id.scan_check_flashlight, "field 'mIvFlashlight'", ImageButton.class);
    view2131230994 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so onFlashLightClick does not toggle
    // twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlashLightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_button_gallery, "field 'mIvGallery' and method 'onGalleryClick'");
    target.mIvGallery = Utils.castView(view, R.id.scan_button_gallery, "field 'mIvGallery'", ImageButton.class);
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrScanActivity target = this.target;
    // The target doubles as the "still bound" flag; nulling it makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutoToolbar = null;
    target.mStatusbar = null;
    target.mImageBar = null;
    target.mLayoutBox = null;
    target.mTextHint = null;
    target.mIvFlashlight = null;
    target.mIvGallery = null;

    // Removing the listeners stops the buttons from calling back into a destroyed activity.
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
  }
}
