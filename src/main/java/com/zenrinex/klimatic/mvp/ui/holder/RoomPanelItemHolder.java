/*
 * Fills one room-panel row with the name, power switch state, indoor temperature and humidity,
 * target temperature and wind speed label. The temperature setting and the switch get the holder
 * itself as their click listener. The wind-speed setting is shown and made clickable only for
 * panels where isWindPannel is true.
 */
package com.zenrinex.klimatic.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.f_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.model.entity.PanelListData;

/**
 * <p>描述：房间面板列表item holder</p>
 */
public class RoomPanelItemHolder extends f_2<PanelListData.PanelBean> {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.tv_temp)
    TextView mTvTemp;
    @BindView(R.id.tv_humi)
    TextView mTvHumi;
    @BindView(R.id.ll_temp_setting)
    LinearLayout mLlTempSet;
    @BindView(R.id.ll_win_speed_setting)
    LinearLayout mLlWindSpeedSet;
    @BindView(R.id.tv_temp_setting)
    TextView mTvTempSet;
    @BindView(R.id.tv_wind_speed_setting)
    TextView mTvWindSpeedSet;

    public RoomPanelItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(PanelListData.PanelBean panel, int position) {
        mTvName.setText(panel.name);
        mIvSwitch.setSelected(panel.isPowerOn());
        // Empty or null readings show a dash instead of a number, and the unit is appended to the
        // raw string: indoorTemperature "" gives "-°C", and "23" gives "23°C".
        mTvTemp.setText(TextUtils.isEmpty(panel.indoorTemperature) ? "-°C" : panel.indoorTemperature + "°C");
        mTvHumi.setText(TextUtils.isEmpty(panel.indoorHumidity) ? "-%RH" : panel.indoorHumidity + "%RH");
        // roomTargetTemperatureVo may be null, so both the object and its value are checked before
        // the unit is appended; if either is missing, "-°C" is shown.
        mTvTempSet.setText(panel.roomTargetTemperatureVo != null && !TextUtils.isEmpty(panel.roomTargetTemperatureVo.value) ?
                panel.roomTargetTemperatureVo.value + "°C" : "-°C");
        // The wind speed label is set even when the wind setting is hidden below.
        mTvWindSpeedSet.setText(panel.getWindSpeedLabelId());
        mLlTempSet.setOnClickListener(this);
        mIvSwitch.setOnClickListener(this);
        // Both branches set visibility and the listener, so a recycled row never keeps the wind
        // control of a previous panel.
        if (panel.isWindPannel()) {
            mLlWindSpeedSet.setVisibility(View.VISIBLE);
            mLlWindSpeedSet.setOnClickListener(this);
        } else {
            mLlWindSpeedSet.setVisibility(View.GONE);
            mLlWindSpeedSet.setOnClickListener(null);
        }

    }
}
