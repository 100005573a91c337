/*
 * Lets the user choose one of four room fan speeds for the panel passed as the parcelable
 * "extra.DATA", then sends the choice through RoomWindSpeedPresenter.setWindSpeed. On start, the
 * panel's roomWindSpeedVo value preselects a row; without the panel or that value object the
 * screen finishes. Each row's click handler selects only its own row and stores the matching code
 * in windSpeed. onClickDone formats that code into a JSON params string together with the panel's
 * iot, productKey and sn. Dagger injection through DaggerRoomWindSpeedComponent supplies the
 * presenter.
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
import com.zenrinex.klimatic.contract.DeviceDeleteContract;
import com.zenrinex.klimatic.di.component.DaggerRoomWindSpeedComponent;
import com.zenrinex.klimatic.di.RoomWindSpeedModule;
import com.zenrinex.klimatic.mvp.model.entity.PanelListData;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;
import com.zenrinex.klimatic.mvp.presenter.RoomWindSpeedPresenter;

/**
 * @description 室内风速
 */
public class RoomWindSpeedActivity extends BaseActivity<RoomWindSpeedPresenter> implements DeviceDeleteContract.View {

    @BindView(R.id.ll_auto)
    LinearLayout mLlAuto;
    @BindView(R.id.ll_high)
    LinearLayout mLlHigh;
    @BindView(R.id.ll_low)
    LinearLayout mLlLow;
    @BindView(R.id.ll_mid)
    LinearLayout mLlMid;

    private PanelListData.PanelBean selectedPanel;

    /**
     * Only the four click handlers and the preselection write it, so it always holds 0 to 3.
     */
    private int windSpeed; // 0=自动，1=低风，2=中风，3=高风

    @Override
    public void a(a_2 appComponent) {
        DaggerRoomWindSpeedComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .roomWindSpeedModule(new RoomWindSpeedModule(this))
                .build()
                .injectRoomWindSpeedActivity(this);
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_room_wind_speed;
    }

    @Override
    public void b() {
        DialogUtils.dismissDialog();
    }

    @Override
    public void c() {
        DialogUtils.showLoadingDialog(this);
    }

    /**
     * Each handler clears the other three rows, so exactly one row shows as selected.
     */
    @OnClick(R.id.ll_auto)
    void onClickAuto() {
        mLlAuto.setSelected(true);
        mLlHigh.setSelected(false);
        mLlLow.setSelected(false);
        mLlMid.setSelected(false);
        windSpeed = 0;
    }

    @OnClick(R.id.ll_low)
    void onClickLow() {
        mLlAuto.setSelected(false);
        mLlHigh.setSelected(false);
        mLlLow.setSelected(true);
        mLlMid.setSelected(false);
        windSpeed = 1;
    }

    @OnClick(R.id.ll_mid)
    void onClickMid() {
        mLlAuto.setSelected(false);
        mLlHigh.setSelected(false);
        mLlLow.setSelected(false);
        mLlMid.setSelected(true);
        windSpeed = 2;
    }

    @OnClick(R.id.ll_high)
    void onClickHigh() {
        mLlAuto.setSelected(false);
        mLlHigh.setSelected(true);
        mLlLow.setSelected(false);
        mLlMid.setSelected(false);
        windSpeed = 3;
    }

    @OnClick(R.id.rl_done)
    void onClickDone() {
        DeviceParam param = new DeviceParam();
        param.iot = selectedPanel.iot;
        param.productKey = selectedPanel.productKey;
        param.sn = selectedPanel.sn;
        // The code is inserted unquoted. For example, windSpeed 2 gives {"WindSpeed":2}.
        param.params = String.format("{\"%1$s\":%2$s}",
                "WindSpeed", String.valueOf(windSpeed));
        presenter.setWindSpeed(param);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        selectedPanel = getIntent().getParcelableExtra("extra.DATA");
        if (null != selectedPanel && null != selectedPanel.roomWindSpeedVo){
            // Compares against the strings "0" to "3"; any other value, including null, falls back
            // to auto.
            if ("0".equals(selectedPanel.roomWindSpeedVo.value)){
                // performClick invokes the row's bound click handler, which updates the highlight;
                // windSpeed is then set explicitly to match.
                mLlAuto.performClick();
                windSpeed = 0;
            } else if ("1".equals(selectedPanel.roomWindSpeedVo.value)){
                mLlLow.performClick();
                windSpeed = 1;
            } else if ("2".equals(selectedPanel.roomWindSpeedVo.value)){
                mLlMid.performClick();
                windSpeed = 2;
            } else if ("3".equals(selectedPanel.roomWindSpeedVo.value)){
                mLlHigh.performClick();
                windSpeed = 3;
            } else {
                mLlAuto.performClick();
                windSpeed = 0;
            }
        } else {
            // Without a panel there is nothing to send to, so the screen closes instead of showing
            // the choices.
            finish();
        }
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
