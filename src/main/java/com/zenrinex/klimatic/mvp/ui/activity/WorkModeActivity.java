/*
 * Lets the user choose one of four work modes for a device. It reads a HomePageData.DeviceInfo
 * from the intent, preselects the layout matching its current value, and tracks the choice in mode
 * as layouts are clicked. The done button builds a DeviceParam from the device fields plus a
 * one-entry JSON string and passes it to the presenter's setWorkMode.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.b.a.a_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseActivity;
import com.zenrinex.klimatic.di.component.DaggerWorkModeComponent;
import com.zenrinex.klimatic.di.WorkModeModule;
import com.zenrinex.klimatic.mvp.model.entity.HomePageData;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;
import com.zenrinex.klimatic.mvp.presenter.WorkModePresenter;
import com.zenrinex.klimatic.contract.DeviceRenameContract;

public class WorkModeActivity extends BaseActivity<WorkModePresenter> implements
    DeviceRenameContract.View {

  @BindView(R.id.ll_mode_cold)
  LinearLayout mLlModeCold;
  @BindView(R.id.ll_mode_hot)
  LinearLayout mLlModeHot;
  @BindView(R.id.ll_mode_new_wind)
  LinearLayout mLlModeNewWind;
  @BindView(R.id.ll_mode_dehumi)
  LinearLayout mLlModeDehumi;
  /**
   * Read from the intent in a(Bundle); a missing extra finishes the activity, since onClickDone
   * dereferences this field.
   */
  private HomePageData.DeviceInfo deviceInfo;
  // Selected work mode: 0 cold, 1 hot, 2 new wind, 3 dehumidify
  private int mode;

  /**
   * Builds the work-mode component from the supplied component and a WorkModeModule holding this
   * activity, then injects this activity through it.
   */
  @Override
  public void a(a_2 component) {
    DaggerWorkModeComponent.builder()
        .appComponent(component)
        .workModeModule(new WorkModeModule(this))
        .build()
        .injectWorkModeActivity(this);
  }

  @Override
  public void b() {
    DialogUtils.dismissDialog();
  }

  @Override
  public void c() {
    DialogUtils.showLoadingDialog(this);
  }

  @OnClick(R.id.rl_done)
  void onClickDone() {
    DeviceParam param = new DeviceParam();
    param.iot = deviceInfo.iot;
    param.productKey = deviceInfo.productKey;
    param.sn = deviceInfo.sn;
    // Builds a one-key JSON object keyed by deviceInfo.identity, with mode left unquoted as a
    // number; with identity "x" and mode 2 the string is {"x":2}.
    param.params = String.format("{\"%1$s\":%2$s}", deviceInfo.identity, String.valueOf(mode));
    presenter.setWorkMode(param);
  }

  @OnClick(R.id.ll_mode_cold)
  void onClickModeCold() {
    // Exactly one layout stays selected and mode follows it; the other three handlers repeat this
    // with values 1, 2 and 3.
    mLlModeCold.setSelected(true);
    mLlModeHot.setSelected(false);
    mLlModeNewWind.setSelected(false);
    mLlModeDehumi.setSelected(false);
    mode = 0;
  }

  @OnClick(R.id.ll_mode_hot)
  void onClickModeHot() {
    mLlModeCold.setSelected(false);
    mLlModeHot.setSelected(true);
    mLlModeNewWind.setSelected(false);
    mLlModeDehumi.setSelected(false);
    mode = 1;
  }

  @OnClick(R.id.ll_mode_new_wind)
  void onClickModeNewWind() {
    mLlModeCold.setSelected(false);
    mLlModeHot.setSelected(false);
    mLlModeNewWind.setSelected(true);
    mLlModeDehumi.setSelected(false);
    mode = 2;
  }

  @OnClick(R.id.ll_mode_dehumi)
  void onClickModeDehumni() {
    mLlModeCold.setSelected(false);
    mLlModeHot.setSelected(false);
    mLlModeNewWind.setSelected(false);
    mLlModeDehumi.setSelected(true);
    mode = 3;
  }


  @Override
  public void a(Bundle savedInstanceState) {
    deviceInfo = getIntent().getParcelableExtra("extra.DATA");
    if (deviceInfo == null) {
      finish();
    } else {
      // Constant-first equals lets a null value fall through to the default branch. Example: "2"
      // selects new wind with mode 2, while null or "7" selects cold with mode 0.
      if ("0".equals(deviceInfo.value)) {
        // mode is also assigned directly after each click, so it holds the right value even if the
        // debounced listener does not reach the handler.
        mLlModeCold.performClick();
        mode = 0;
      } else if ("1".equals(deviceInfo.value)) {
        mLlModeHot.performClick();
        mode = 1;
      } else if ("2".equals(deviceInfo.value)) {
        mLlModeNewWind.performClick();
        mode = 2;
      } else if ("3".equals(deviceInfo.value)) {
        mLlModeDehumi.performClick();
        mode = 3;
      } else {
        mLlModeCold.performClick();
        mode = 0;
      }
    }
  }

  @Override
  public int b(Bundle savedInstanceState) {
    return R.layout.activity_work_mode;
  }

  @Override
  public void a(String message) {
    ToastUtils.showShort(message);
  }

  @Override
  public void a(@NonNull Intent intent) {
    com.jess.arms.e.i_2.a(intent);
    com.jess.arms.e.a_2.a(intent);
  }

  @Override
  public void a() {
    finish();
  }
}
