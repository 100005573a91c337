/*
 * Looks up the eight child views RoomPanelItemHolder uses by their ids in the row layout and
 * assigns them to its fields, then nulls all eight in unbind. The constructor has to finish before
 * setData runs. Every field set here must also be cleared in unbind, so adding a bound view means
 * changing both methods.
 */
package com.zenrinex.klimatic.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;

public class RoomPanelItemHolder_ViewBinding implements Unbinder {
  private RoomPanelItemHolder target;

  @UiThread
  public RoomPanelItemHolder_ViewBinding(RoomPanelItemHolder target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and its class. For example, a layout where
    // ll_win_speed_setting is not a LinearLayout fails here with an IllegalStateException that
    // names the field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mTvHumi = Utils.findRequiredViewAsType(source, R.id.tv_humi, "field 'mTvHumi'", TextView.class);
    target.mLlTempSet = Utils.findRequiredViewAsType(source, R.id.ll_temp_setting, "field 'mLlTempSet'", LinearLayout.class);
    // The id is ll_win_speed_setting while the field is mLlWindSpeedSet; the id must match the
    // layout, not the field name.
    target.mLlWindSpeedSet = Utils.findRequiredViewAsType(source, R.id.ll_win_speed_setting, "field 'mLlWindSpeedSet'", LinearLayout.class);
    target.mTvTempSet = Utils.findRequiredViewAsType(source, R.id.tv_temp_setting, "field 'mTvTempSet'", TextView.class);
    target.mTvWindSpeedSet = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed_setting, "field 'mTvWindSpeedSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomPanelItemHolder target = this.target;
    // target is copied and nulled before the fields are cleared, so a second unbind throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvSwitch = null;
    target.mTvTemp = null;
    target.mTvHumi = null;
    target.mLlTempSet = null;
    target.mLlWindSpeedSet = null;
    target.mTvTempSet = null;
    target.mTvWindSpeedSet = null;
  }
}
