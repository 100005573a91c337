/*
 * Binds HotWaterActivity's annotated fields and click handlers to views found under a root view,
 * and undoes that in unbind. Each required lookup fails if the id is missing or has the wrong
 * type. The switch, the two mode rows and the Done row get debounced listeners that call the
 * matching activity methods. The views with listeners are kept in fields so unbind can detach them
 * after clearing the activity's view fields.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;
import com.zenrinex.klimatic.mvp.ui.widget.NumberPickerView;

public class HotWaterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a second unbind is detected.
   */
  private HotWaterActivity target;

  /**
   * These four views are kept only so unbind can remove their listeners.
   */
  private View viewSwitch;

  private View viewModeEnergy;

  private View viewModeFastHot;

  private View viewDone;

  @UiThread
  public HotWaterActivity_ViewBinding(HotWaterActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotWaterActivity_ViewBinding(final HotWaterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.mNumberPickerView = Utils.findRequiredViewAsType(source, R.id.number_picker, "field 'mNumberPickerView'", NumberPickerView.class);
    target.mTvWaterTemp = Utils.findRequiredViewAsType(source, R.id.tv_water_temp, "field 'mTvWaterTemp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClickSwitch'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    viewSwitch = view;
    // A debounced listener drops a repeat click that comes before the main thread re-enables
    // clicks, so one tap cannot send the switch command twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mode_energy, "field 'mLlModeEnergy' and method 'onClickModeEnergy'");
    target.mLlModeEnergy = Utils.castView(view, R.id.ll_mode_energy, "field 'mLlModeEnergy'", LinearLayout.class);
    viewModeEnergy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModeEnergy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mode_fast_hot, "field 'mLlModeFastHot' and method 'onClickModeFastHot'");
    target.mLlModeFastHot = Utils.castView(view, R.id.ll_mode_fast_hot, "field 'mLlModeFastHot'", LinearLayout.class);
    viewModeFastHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModeFastHot();
      }
    });
    target.mLlMode = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'mLlMode'", LinearLayout.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'mEmptyView'", EmptyLayout.class);
    // rl_done has no field in the activity, so it is only looked up to attach the Done handler.
    view = Utils.findRequiredView(source, R.id.rl_done, "method 'onClickDone'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotWaterActivity target = this.target;
    // Unbinding twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberPickerView = null;
    target.mTvWaterTemp = null;
    target.mIvSwitch = null;
    target.mLlModeEnergy = null;
    target.mLlModeFastHot = null;
    target.mLlMode = null;
    target.mRlContent = null;
    target.mEmptyView = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewModeEnergy.setOnClickListener(null);
    viewModeEnergy = null;
    viewModeFastHot.setOnClickListener(null);
    viewModeFastHot = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
