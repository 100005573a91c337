/*
 * ButterKnife binder for NewWindSpeedActivity. It binds the two level views to fields and sends
 * clicks on them and on the done button to the activity's handlers through debouncing listeners.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;

public class NewWindSpeedActivity_ViewBinding implements Unbinder {
  private NewWindSpeedActivity target;

  private View level1View;
  private View level2View;
  private View doneView;

  /**
   * Uses the decor view as root, so the layout must already be set.
   */
  @UiThread
  public NewWindSpeedActivity_ViewBinding(NewWindSpeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWindSpeedActivity_ViewBinding(final NewWindSpeedActivity target, View source) {
    this.target = target;

    View view;
    // Each level view is both a field and a click source, so it is found once, cast, and kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.ll_level1, "field 'mLlLevel1' and method 'onClickLevel1'");
    target.mLlLevel1 = Utils.castView(view, R.id.ll_level1, "field 'mLlLevel1'", LinearLayout.class);
    level1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLevel1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level2, "field 'mLlLevel2' and method 'onClickLevel2'");
    target.mLlLevel2 = Utils.castView(view, R.id.ll_level2, "field 'mLlLevel2'", LinearLayout.class);
    level2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLevel2();
      }
    });
    // The done button has no field; keeping doneView is what lets unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_done, "method 'onClickDone'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDone();
      }
    });
  }

  /**
   * A second call throws. Besides nulling the fields, it detaches each stored view's listener,
   * because those inner classes hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewWindSpeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlLevel1 = null;
    target.mLlLevel2 = null;

    level1View.setOnClickListener(null);
    level1View = null;
    level2View.setOnClickListener(null);
    level2View = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
