/*
 * Drives a hot-water device screen from a data parcel passed in the intent under "extra.DATA": the
 * power switch, a target-temperature picker, an energy or fast-heat mode choice and the current
 * water temperature. Setup reads the parcel, builds the picker's range and marks the current mode.
 * Setup then sets the switch and calls updateViews, which shows either the controls or the empty
 * layout. The Done button and the switch each build a DeviceParam with a small JSON params string
 * and pass it to the presenter. refreshDevices flips the switch locally and redraws. All handlers
 * read the same hotWaterData, targetTemperature and workMode fields.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.b.a.a_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseActivity;
import com.zenrinex.klimatic.di.component.DaggerHotWaterComponent;
import com.zenrinex.klimatic.di.HotWaterModule;
import com.zenrinex.klimatic.mvp.model.entity.HomePageData;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;
import com.zenrinex.klimatic.mvp.presenter.HotWaterPresenter;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;
import com.zenrinex.klimatic.mvp.ui.widget.NumberPickerView;
import com.zenrinex.klimatic.contract.RoomDeviceContract;

import java.util.ArrayList;
import java.util.List;

public class HotWaterActivity extends BaseActivity<HotWaterPresenter> implements RoomDeviceContract.View {
    @BindView(R.id.tv_water_temp)
    TextView mTvWaterTemp;
    @BindView(R.id.number_picker)
    NumberPickerView mNumberPickerView;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.ll_mode_energy)
    LinearLayout mLlModeEnergy;
    @BindView(R.id.ll_mode_fast_hot)
    LinearLayout mLlModeFastHot;
    @BindView(R.id.ll_model)
    LinearLayout mLlMode;

    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.emptyview)
    EmptyLayout mEmptyView;

    /**
     * Set once in setup; if it is null the activity finishes there, so the click handlers and
     * updateViews dereference it without checks.
     */
    private HomePageData.HotWaterTemperatureVoBean hotWaterData;
    /**
     * Holds the degree value that Done sends; setup clamps it into the picker range and the select
     * listener keeps it equal to the picked item.
     */
    private int targetTemperature;
    /**
     * -1 means no mode, 0 means energy and 1 means fast heat; Done sends it only when the device
     * reports a non-empty mode value, so -1 never reaches that branch.
     */
    private int workMode = -1;

    @Override
    public void a(a_2 appComponent) {
        DaggerHotWaterComponent.builder()
                .appComponent(appComponent)
                .hotWaterModule(new HotWaterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        hotWaterData = getIntent().getParcelableExtra("extra.DATA");
        // Nothing can be shown or sent without the parcel, so the activity finishes before
        // touching any view.
        if (hotWaterData == null) {
            finish();
            return;
        }

        if (hotWaterData.hotWaterWorkModeVo != null && !TextUtils.isEmpty(hotWaterData.hotWaterWorkModeVo.value)) {
            // A mode value of "1" selects fast heat and any other non-empty value selects energy.
            // performClick runs the bound handler so the highlight matches, and workMode is then
            // set again directly.
            if ("1".equals(hotWaterData.hotWaterWorkModeVo.value)) {
                mLlModeFastHot.performClick();
                workMode = 1;
            } else {
                mLlModeEnergy.performClick();
                workMode = 0;
            }
        } else {
            workMode = -1;
        }

        // These defaults stay when there is no temperature data, when Gson yields no range, or
        // when min is not below max. For example, specs with min 30 and max 30 leave the picker at
        // 15..60.
        int minTemperature = 15;
        int maxTemperature = 60;
        if (hotWaterData.targetTemperatureVo != null) {
            try {
                // If the value is missing or not a number, the clamp below puts the picker and
                // targetTemperature on the minimum.
                targetTemperature = Integer.parseInt(hotWaterData.targetTemperatureVo.value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The specs string is JSON mapped onto TargetRange; only its min and max are read.
            HomePageData.TargetRange range = new com.google.gson.Gson().fromJson(hotWaterData.targetTemperatureVo.specs, HomePageData.TargetRange.class);
            if (range != null) {
                if (range.min < range.max) {
                    minTemperature = range.min;
                    maxTemperature = range.max;
                }
            }
        }
        List<String> values = new ArrayList<>();
        // One entry per whole degree, both ends included, so the range 15..60 gives 46 items.
        for (int t = minTemperature; t <= maxTemperature; t++) {
            values.add(String.valueOf(t));
        }

        // Example with min 15: a target of 45 gives index 30; a target of 70 gives 55, which is
        // clamped to 45 and shows "60".
        int index = targetTemperature - minTemperature;
        if (index < 0)
            index = 0;
        else if (index > values.size() - 1) {
            index = values.size() - 1;
        }
        // Done sends what the picker shows.
        targetTemperature = minTemperature + index;
        mNumberPickerView.setItems(values, index);
        mNumberPickerView.setOnSelectListener(new NumberPickerView.OnSelectListener() {
            @Override
            public void onSelect(String value) {
                // parseInt cannot fail here because every item was built with String.valueOf.
                targetTemperature = Integer.parseInt(value);
            }
        });

        //动力开关
        mIvSwitch.setSelected(hotWaterData.hotWaterPowerSwitchVo != null && "1".equals(hotWaterData.hotWaterPowerSwitchVo.value));
        // Runs after the switch state is set, because updateViews picks between content and empty
        // view by that state.
        updateViews();
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_hot_water;
    }

    @Override
    public void c() {
        DialogUtils.showLoadingDialog(this);
    }

    @Override
    public void b() {
        DialogUtils.dismissDialog();
    }

    @Override
    public void a(@NonNull String message) {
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

    @OnClick(R.id.iv_switch)
    void onClickSwitch() {
        sendPowerSwitch();
    }

    @OnClick(R.id.ll_mode_energy)
    void onClickModeEnergy() {
        mLlModeEnergy.setSelected(true);
        mLlModeFastHot.setSelected(false);
        workMode = 0;
    }

    @OnClick(R.id.ll_mode_fast_hot)
    void onClickModeFastHot() {
        mLlModeEnergy.setSelected(false);
        mLlModeFastHot.setSelected(true);
        workMode = 1;
    }


    @OnClick(R.id.rl_done)
    void onClickDone() {
        // The temperature identity is the JSON key, so without it there is nothing to send.
        if (hotWaterData.targetTemperatureVo == null) {
            a(getString(R.string.data_error));
            return;
        }
        DeviceParam param = new DeviceParam();
        param.iot = hotWaterData.iot;
        param.productKey = hotWaterData.productKey;
        param.sn = hotWaterData.sn;
        // Example with identities "temp" and "mode", 45 degrees and fast heat:
        // {"temp":45,"mode":1}. Without a mode value only {"temp":45} is sent.
        if (hotWaterData.hotWaterWorkModeVo == null || TextUtils.isEmpty(hotWaterData.hotWaterWorkModeVo.value)) {
            param.params = String.format("{\"%1$s\":%2$s}", hotWaterData.targetTemperatureVo.identity, targetTemperature);
        } else {
            param.params = String.format("{\"%1$s\":%2$s,\"%3$s\":%4$s}", hotWaterData.targetTemperatureVo.identity, targetTemperature, hotWaterData.hotWaterWorkModeVo.identity, workMode);
        }
        presenter.setHotWater(param, false);
    }

    /**
     * Asks for the opposite of the switch's current state (selected sends 0, unselected sends 1)
     * but does not change the switch. refreshDevices flips it.
     */
    private void sendPowerSwitch() {
        if (hotWaterData.hotWaterPowerSwitchVo == null) {
            a(getString(R.string.data_error));
            return;
        }
        DeviceParam param = new DeviceParam();
        param.iot = hotWaterData.iot;
        param.productKey = hotWaterData.productKey;
        param.sn = hotWaterData.sn;
        param.params = String.format("{\"%1$s\":%2$s}", hotWaterData.hotWaterPowerSwitchVo.identity, mIvSwitch.isSelected() ? "0" : "1");
        presenter.setHotWater(param, true);
    }

    @Override
    public void refreshDevices() {
        // The switch is flipped rather than re-read from the device, so it tracks the state
        // sendPowerSwitch asked for.
        mIvSwitch.setSelected(!mIvSwitch.isSelected());
        updateViews();
    }

    private void updateViews() {
        if (mIvSwitch.isSelected()) {
            mRlContent.setVisibility(View.VISIBLE);
            mEmptyView.updateState(false, false, false);

            // INVISIBLE rather than GONE keeps the mode row's space, so the layout does not shift.
            if (hotWaterData.hotWaterWorkModeVo != null && !TextUtils.isEmpty(hotWaterData.hotWaterWorkModeVo.value)) {
                mLlMode.setVisibility(View.VISIBLE);
            } else {
                mLlMode.setVisibility(View.INVISIBLE);
            }

            // With no water temperature data the text is cleared rather than left stale.
            mTvWaterTemp.setText(hotWaterData.waterTemperatureVo != null ? hotWaterData.waterTemperatureVo.value : null);
        } else {
            // When power is off the controls are removed and the empty layout takes their place.
            mRlContent.setVisibility(View.GONE);
            mEmptyView.updateState(true, false, false);
            mTvWaterTemp.setText(null);
        }
        // The closed-state text is set on every call, whichever branch ran.
        mEmptyView.setEmptyText("热水已关闭");
    }
}
