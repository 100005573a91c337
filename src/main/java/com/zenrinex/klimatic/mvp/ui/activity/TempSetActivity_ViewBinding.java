/*
 * Connects TempSetActivity's picker field and Done click handler to the views of its layout, and
 * undoes that in unbind. The constructor looks each view up by id and fails if one is missing. The
 * Done row gets a debouncing listener that calls onClickDone. unbind clears the field and the
 * listener, and a second call throws.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.ui.widget.NumberPickerView;

public class TempSetActivity_ViewBinding implements Unbinder {
  private TempSetActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View view2131230971;

  @UiThread
  public TempSetActivity_ViewBinding(TempSetActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempSetActivity_ViewBinding(final TempSetActivity target, View source) {
    this.target = target;

    View view;
    target.mNumberPickerView = Utils.findRequiredViewAsType(source, R.id.number_picker, "field 'mNumberPickerView'", NumberPickerView.class);
    view = Utils.findRequiredView(source, R.id.rl_done, "method 'onClickDone'");
    view2131230971 = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap sends
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TempSetActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberPickerView = null;

    view2131230971.setOnClickListener(null);
    view2131230971 = null;
  }
}
