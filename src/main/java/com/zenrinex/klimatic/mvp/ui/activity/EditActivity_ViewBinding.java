/*
 * Binds EditActivity's text field and toolbar button. The constructor finds both views in the
 * window's decor view, or in a given root, and assigns mEtContent and mTvSave. It makes the button
 * call onSubmitClick through a debouncing listener; unbind clears the fields and the listener and
 * throws if called a second time.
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
import com.zenrinex.klimatic.mvp.ui.widget.ClearEditText;

public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity mTarget;

  private View mSubmitView;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    mTarget = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", ClearEditText.class);
    // The same view serves both as the field mTvSave and as the click source; castView checks that
    // it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right_btn, "field 'mTvSave' and method 'onSubmitClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_toolbar_right_btn, "field 'mTvSave'", TextView.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditActivity target = mTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mEtContent = null;
    target.mTvSave = null;

    // Removing the listener drops the button's reference to the activity.
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
