/*
 * Connects HomeFragment to its layout: the constructor finds each required view under the source
 * root, casts it, stores it in a field on the target, and attaches debounced click listeners that
 * call the fragment's handler methods. The eight View fields keep the clickable views so unbind
 * can detach their listeners later. Call unbind at most once, after the constructor. It clears the
 * target reference, nulls every bound field on the fragment and removes each listener, and a
 * second call throws.
 */
package com.zenrinex.klimatic.mvp.ui.fragment;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;
import com.jalberel.circleseekbar.CircleSeekBar;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release the fragment's view
 * references by calling unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind sets it to null, and unbind uses
   * that null to detect a repeated call.
   */
  private HomeFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. The constructor
   * assigns each one once and unbind nulls it.
   */
  private View viewWorkMode;

  private View viewPowerSwitch;

  private View viewToolbarScan;

  private View viewArea;

  private View viewHouse;

  private View viewHotWater;

  private View viewNewWind;

  private View viewPower;

  /**
   * Must run on the UI thread. Each findRequired call throws IllegalStateException if its id is
   * absent from source, so the layout must contain every id listed here. The quoted description
   * strings are used to build that error message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // A temporary reused for each view that needs a field and a listener, or only a listener.
    View view;
    target.mTvOutDoorTemp = Utils.findRequiredViewAsType(source, R.id.tv_out_door_temp, "field 'mTvOutDoorTemp'", TextView.class);
    target.mTvOutDoorTempSymbol = Utils.findRequiredViewAsType(source, R.id.tv_out_door_temp_symbol, "field 'mTvOutDoorTempSymbol'", TextView.class);
    target.mLlOutDoorHumi = Utils.findRequiredViewAsType(source, R.id.ll_out_door_humi, "field 'mLlOutDoorHumi'", LinearLayout.class);
    target.mLlOutDoorLevel = Utils.findRequiredViewAsType(source, R.id.ll_out_door_level, "field 'mLlOutDoorLevel'", LinearLayout.class);
    // The scan icon needs both a field and a click handler, so it is first found as a plain View
    // and then cast. castView fails if the view under that id is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_scan, "field 'mIvToolbarScan' and method 'onClickScan'");
    target.mIvToolbarScan = Utils.castView(view, R.id.iv_toolbar_scan, "field 'mIvToolbarScan'", ImageView.class);
    viewToolbarScan = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // has run. A quick double tap therefore calls onClickScan only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScan();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'mEmptyView'", EmptyLayout.class);
    target.mCircleSeekBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mCircleSeekBar'", CircleSeekBar.class);
    target.mIvHouseArrow = Utils.findRequiredViewAsType(source, R.id.iv_home_house_arrow, "field 'mIvHouseArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_area, "field 'mLlArea' and method 'onClickChooseArea'");
    target.mLlArea = Utils.castView(view, R.id.ll_home_area, "field 'mLlArea'", LinearLayout.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChooseArea();
      }
    });
    target.mTvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_home_house_name, "field 'mTvHouseName'", TextView.class);
    target.mTvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_home_area_name, "field 'mTvAreaName'", TextView.class);
    target.mTvOutDoorHumi = Utils.findRequiredViewAsType(source, R.id.tv_outdoor_humi, "field 'mTvOutDoorHumi'", TextView.class);
    target.mTvOutDoorAirLevel = Utils.findRequiredViewAsType(source, R.id.tv_outdoor_air_level, "field 'mTvOutDoorAirLevel'", TextView.class);
    target.mTvOutDoorTempLevel = Utils.findRequiredViewAsType(source, R.id.tv_outdoor_temp_level, "field 'mTvOutDoorTempLevel'", TextView.class);
    target.mTvHomeCo2 = Utils.findRequiredViewAsType(source, R.id.tv_home_co2, "field 'mTvHomeCo2'", TextView.class);
    target.mTvHomePm25 = Utils.findRequiredViewAsType(source, R.id.tv_home_pm25, "field 'mTvHomePm25'", TextView.class);
    target.mTvHomeVoc = Utils.findRequiredViewAsType(source, R.id.tv_home_voc, "field 'mTvHomeVoc'", TextView.class);
    target.mTvInDoorTemp = Utils.findRequiredViewAsType(source, R.id.tv_in_door_temp, "field 'mTvInDoorTemp'", TextView.class);
    target.mTvInDoorHumi = Utils.findRequiredViewAsType(source, R.id.tv_in_door_humi, "field 'mTvInDoorHumi'", TextView.class);
    target.mTvInDoorTempLevel = Utils.findRequiredViewAsType(source, R.id.tv_in_door_temp_level, "field 'mTvInDoorTempLevel'", TextView.class);
    target.mTvHomeMode = Utils.findRequiredViewAsType(source, R.id.tv_home_mode, "field 'mTvHomeMode'", TextView.class);
    target.mTvHotWater = Utils.findRequiredViewAsType(source, R.id.tv_hot_water_temp, "field 'mTvHotWater'", TextView.class);
    target.mTvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_new_wind_speed, "field 'mTvWindSpeed'", TextView.class);
    // The power icon and the rl_power container both call onClickPower, so a tap on either reaches
    // the same handler.
    view = Utils.findRequiredView(source, R.id.iv_power_switch, "field 'mIvPower' and method 'onClickPower'");
    target.mIvPower = Utils.castView(view, R.id.iv_power_switch, "field 'mIvPower'", ImageView.class);
    viewPowerSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPower();
      }
    });
    target.mIvProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'mIvProgress'", ImageView.class);
    // A view bound only to a method gets no field on the fragment. This local field is the only
    // reference kept, and unbind uses it to remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_power, "method 'onClickPower'");
    viewPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPower();
      }
    });
    // The house, hot water, new wind and work mode views follow the same listener-only pattern,
    // each saved in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_home_house, "method 'onClickChooseHouse'");
    viewHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChooseHouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hot_water, "method 'onClickHotWater'");
    viewHotWater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHotWater();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_wind, "method 'onClickNewWind'");
    viewNewWind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNewWind();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_model_switch, "method 'onClickWorkMode'");
    viewWorkMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWorkMode();
      }
    });
  }

  /**
   * Reads target into a local before nulling the field, so the null check also guards against
   * reuse. A second call finds null and throws instead of touching views that were already
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 28 view fields set by the constructor, so the fragment keeps no references into
    // the released layout.
    target.mTvOutDoorTemp = null;
    target.mTvOutDoorTempSymbol = null;
    target.mLlOutDoorHumi = null;
    target.mLlOutDoorLevel = null;
    target.mIvToolbarScan = null;
    target.mTvTitle = null;
    target.mRlContent = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.mCircleSeekBar = null;
    target.mIvHouseArrow = null;
    target.mLlArea = null;
    target.mTvHouseName = null;
    target.mTvAreaName = null;
    target.mTvOutDoorHumi = null;
    target.mTvOutDoorAirLevel = null;
    target.mTvOutDoorTempLevel = null;
    target.mTvHomeCo2 = null;
    target.mTvHomePm25 = null;
    target.mTvHomeVoc = null;
    target.mTvInDoorTemp = null;
    target.mTvInDoorHumi = null;
    target.mTvInDoorTempLevel = null;
    target.mTvHomeMode = null;
    target.mTvHotWater = null;
    target.mTvWindSpeed = null;
    target.mIvPower = null;
    target.mIvProgress = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // capture target, so left in place they would keep the fragment reachable from the views.
    viewToolbarScan.setOnClickListener(null);
    viewToolbarScan = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewPowerSwitch.setOnClickListener(null);
    viewPowerSwitch = null;
    viewPower.setOnClickListener(null);
    viewPower = null;
    viewHouse.setOnClickListener(null);
    viewHouse = null;
    viewHotWater.setOnClickListener(null);
    viewHotWater = null;
    viewNewWind.setOnClickListener(null);
    viewNewWind = null;
    viewWorkMode.setOnClickListener(null);
    viewWorkMode = null;
  }
}
