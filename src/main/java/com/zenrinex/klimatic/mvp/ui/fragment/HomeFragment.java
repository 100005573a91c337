/*
 * Shows the home screen for the user's bound house: outdoor readings, indoor readings, power
 * state, fresh-air speed, work mode and hot-water temperature. It also lets the user switch house
 * or area, toggle power and open the detail screens. Loading runs through the EventBus. initData,
 * pull-to-refresh and empty-view taps all post REQUEST_USERINFO_UPDATE. When REQUEST_USERINFO_DONE
 * comes back, onEvent rereads the stored user, asks the presenter to load home data, and requests
 * the house and area lists; their DONE events then show or hide the house arrow and the area row.
 * The presenter keeps the latest home data, which showHomePage renders and isPowerOn and the click
 * handlers read back. The house and area pickers return an id through onActivityResult, which
 * forwards it to the presenter.
 */
package com.zenrinex.klimatic.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.e.i_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.MyApplication;
import com.zenrinex.klimatic.app.utils.AreaCache;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.IntentUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseFragment;
import com.zenrinex.klimatic.contract.HomePageContract;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.di.HomeModule;
import com.zenrinex.klimatic.di.component.DaggerHomeComponent;
import com.zenrinex.klimatic.mvp.model.entity.AreaListData;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;
import com.zenrinex.klimatic.mvp.model.entity.HomePageData;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;
import com.zenrinex.klimatic.mvp.presenter.HomePresenter;
import com.zenrinex.klimatic.mvp.ui.activity.AreaListActivity;
import com.zenrinex.klimatic.mvp.ui.activity.HotWaterActivity;
import com.zenrinex.klimatic.mvp.ui.activity.HouseListActivity;
import com.zenrinex.klimatic.mvp.ui.activity.NewWindSpeedActivity;
import com.zenrinex.klimatic.mvp.ui.activity.WorkModeActivity;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;
import com.zenrinex.klimatic.mvp.ui.widget.dialog.RichDialog;
import com.jalberel.circleseekbar.CircleSeekBar;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The fragment is its own empty-view listener and refresh listener, so a retry tap and a pull-down
 * both start the same user-info chain as the first load.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomePageContract.View,
        EmptyLayout.OnEmptyClickListener, OnRefreshListener {

    @BindView(R.id.emptyview)
    EmptyLayout mEmptyView;

    @BindView(R.id.rl_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_out_door_temp)
    TextView mTvOutDoorTemp;
    @BindView(R.id.tv_out_door_temp_symbol)
    TextView mTvOutDoorTempSymbol;
    @BindView(R.id.tv_outdoor_humi)
    TextView mTvOutDoorHumi;
    @BindView(R.id.tv_outdoor_air_level)
    TextView mTvOutDoorAirLevel;
    @BindView(R.id.tv_outdoor_temp_level)
    TextView mTvOutDoorTempLevel;

    @BindView(R.id.tv_home_area_name)
    TextView mTvAreaName;
    @BindView(R.id.tv_home_house_name)
    TextView mTvHouseName;
    @BindView(R.id.tv_home_co2)
    TextView mTvHomeCo2;
    @BindView(R.id.tv_home_pm25)
    TextView mTvHomePm25;
    @BindView(R.id.tv_home_voc)
    TextView mTvHomeVoc;

    @BindView(R.id.tv_in_door_temp)
    TextView mTvInDoorTemp;
    @BindView(R.id.tv_in_door_humi)
    TextView mTvInDoorHumi;

    @BindView(R.id.progress)
    CircleSeekBar mCircleSeekBar;

    @BindView(R.id.iv_power_switch)
    ImageView mIvPower;
    @BindView(R.id.tv_new_wind_speed)
    TextView mTvWindSpeed;
    @BindView(R.id.tv_home_mode)
    TextView mTvHomeMode;
    @BindView(R.id.tv_hot_water_temp)
    TextView mTvHotWater;

    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.ll_home_area)
    LinearLayout mLlArea;
    @BindView(R.id.tv_in_door_temp_level)
    TextView mTvInDoorTempLevel;
    @BindView(R.id.iv_progress)
    ImageView mIvProgress;
    @BindView(R.id.iv_toolbar_scan)
    ImageView mIvToolbarScan;
    @BindView(R.id.toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_home_house_arrow)
    ImageView mIvHouseArrow;
    @BindView(R.id.ll_out_door_level)
    LinearLayout mLlOutDoorLevel;
    @BindView(R.id.ll_out_door_humi)
    LinearLayout mLlOutDoorHumi;

    /**
     * These codes only tell onActivityResult which picker is answering, so they just need to
     * differ from each other.
     */
    private static final int REQUEST_CODE_HOUSE = 0x6f;
    private static final int REQUEST_CODE_AREA = 0x70;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.b.a.a_2 appComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Load-more is turned off because the screen only reloads through pull-to-refresh.
        // refreshHouseInfo draws the locally stored user at once, before the network answer posted
        // next arrives.
        mEmptyView.setEventListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        refreshHouseInfo();
        EventBus.getDefault().post(AppEvents.Event.REQUEST_USERINFO_UPDATE);
    }

    @Override
    public void showHomePage(HomePageData.Data data) {
        // The outdoor values are shown whatever the power state; only the indoor panel depends on
        // power.
        mTvOutDoorTemp.setText(data.outDoorTemperature);
        mTvOutDoorHumi.setText(data.outDoorHumidity);
        mTvOutDoorAirLevel.setText(data.outDoorPM2_5);
        mTvOutDoorTempLevel.setText(data.outDoorSSD);

        // Hot water is shown only when it is installed, its switch value is "1" and the
        // temperature is non-empty; for example a switch value of "0" leaves the text blank.
        if (data.hotWaterVo != null && data.hotWaterVo.isInstalled()
                && data.hotWaterVo.hotWaterTemperatureVo != null
                && data.hotWaterVo.hotWaterTemperatureVo.hotWaterPowerSwitchVo != null
                && "1".equals(data.hotWaterVo.hotWaterTemperatureVo.hotWaterPowerSwitchVo.value)
                && data.hotWaterVo.hotWaterTemperatureVo.waterTemperatureVo != null
                && !TextUtils.isEmpty(data.hotWaterVo.hotWaterTemperatureVo.waterTemperatureVo.value)) {
            mTvHotWater.setText(data.hotWaterVo.hotWaterTemperatureVo.waterTemperatureVo.value + "°C");
        } else {
            mTvHotWater.setText(null);
        }

        // isPowerOn reads the presenter's stored data, not the data argument, so the indoor panel
        // follows whatever the presenter holds.
        if (isPowerOn()) {
            mIvPower.setSelected(true);
            mTvHomeCo2.setText(data.inDoorCO2);
            mTvHomePm25.setText(data.inDoorPM2_5);
            mTvHomeVoc.setText(data.inDoorTVOC);
            mTvInDoorTemp.setText(data.indoorTemperature);
            mTvInDoorHumi.setText(data.indoorHumidity);
            mTvInDoorTempLevel.setText(data.inDoorSSD);

            // Speed "0" shows the first-gear label and "1" the second-gear label; a missing object
            // or any other value leaves the field blank.
            if (data.freshAirSpeedVo == null)
                mTvWindSpeed.setText(null);
            else if ("0".equals(data.freshAirSpeedVo.value))
                mTvWindSpeed.setText("一档");
            else if ("1".equals(data.freshAirSpeedVo.value))
                mTvWindSpeed.setText("二档");
            else
                mTvWindSpeed.setText(null);

            // Maps an indoor temperature of 10 to 35 onto a progress of 0 to 100. For example 22.5
            // gives (22.5 - 10) * 100 / 25 = 50. A null or unparsable string keeps the default of
            // 25, which gives 60.
            double dValue = 25;
            try {
                dValue = Double.parseDouble(data.indoorTemperature);
            } catch (Exception e) {
                e.printStackTrace();
            }
            float temperature;
            if (dValue < 10) {
                temperature = 0;
            } else if (dValue > 35) {
                temperature = 100;
            } else {
                temperature = (float) ((dValue - 10) * 100 / 25);
            }

            mCircleSeekBar.setProgress(temperature, 1000);

            // Mode codes "0" to "3" pick the cold, hot, fresh-air and dehumidify labels; only "1"
            // uses the orange dial background, and every other case, including null or unknown,
            // uses green.
            if (data.workModeVo == null) {
                mTvHomeMode.setText(null);
                mIvProgress.setBackgroundResource(R.drawable.ic_home_progress_green_bg);
            } else if ("0".equals(data.workModeVo.value)) {
                mTvHomeMode.setText(R.string.mode_cold);
                mIvProgress.setBackgroundResource(R.drawable.ic_home_progress_green_bg);
            } else if ("1".equals(data.workModeVo.value)) {
                mTvHomeMode.setText(R.string.mode_hot);
                mIvProgress.setBackgroundResource(R.drawable.ic_home_progress_orange_bg);
            } else if ("2".equals(data.workModeVo.value)) {
                mTvHomeMode.setText(R.string.mode_new_wind);
                mIvProgress.setBackgroundResource(R.drawable.ic_home_progress_green_bg);
            } else if ("3".equals(data.workModeVo.value)) {
                mTvHomeMode.setText(R.string.mode_dehumi);
                mIvProgress.setBackgroundResource(R.drawable.ic_home_progress_green_bg);
            } else {
                mTvHomeMode.setText(null);
                mIvProgress.setBackgroundResource(R.drawable.ic_home_progress_green_bg);
            }
        } else {
            // When power is off, every indoor field is cleared and the dial drops to 0, so stale
            // readings never remain visible.
            mIvPower.setSelected(false);
            mTvHomeCo2.setText(null);
            mTvHomePm25.setText(null);
            mTvHomeVoc.setText(null);
            mTvInDoorTemp.setText(null);
            mTvInDoorHumi.setText(null);
            mTvInDoorTempLevel.setText(null);

            mTvWindSpeed.setText(null);

            mCircleSeekBar.setProgress(0, 1000);

            mTvHomeMode.setText(null);
            mIvProgress.setBackgroundResource(R.drawable.ic_home_progress_green_bg);
        }
    }

    @Override
    public void c() {
        DialogUtils.showLoadingDialog(getActivity());
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return mEmptyView;
    }

    @Override
    public void b() {
        mRefreshLayout.finishRefresh();
        DialogUtils.dismissDialog();
    }

    @Override
    public void onEmptyClick(EmptyLayout emptyLayout) {
        EventBus.getDefault().post(AppEvents.Event.REQUEST_USERINFO_UPDATE);
    }

    @Override
    public void a() {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        EventBus.getDefault().post(AppEvents.Event.REQUEST_USERINFO_UPDATE);
    }

    @Override
    public void a(String to) {
        ToastUtils.showShort(to);
    }

    @Override
    public void a(@NonNull Intent intent) {
        i_2.a(intent);
        com.jess.arms.e.a_2.a(intent);
    }

    @Override
    public void a(Object data) {

    }

    /**
     * Reads the stored user. The house counts as bound only when its project id is non-empty; the
     * area row shows the device name.
     */
    private void refreshHouseInfo() {
        UserBean bean = new UserDao(MyApplication.instance).getBean();
        boolean hasBoundLocal = !TextUtils.isEmpty(bean.getProjectId());

        mTvHouseName.setText(bean.getProjectName());
        mTvAreaName.setText(bean.getDeviceName());

        //未绑定时显示空页面
        showUnboundState(!hasBoundLocal);

        refreshHouseArrow();
        refreshAreaVisibility();
    }

    private void refreshHouseArrow() {
        // The arrow appears only when there are two or more houses to switch between; a null list,
        // not yet loaded, hides it. onClickChooseHouse checks this visibility, so a hidden arrow
        // also disables the picker.
        List<HomeListData.HomeItem> houseList = AreaCache.getHomeList();
        mIvHouseArrow.setVisibility(houseList != null && houseList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private void refreshAreaVisibility() {
        // Same rule as the house arrow: the area row is shown only for two or more areas, and
        // onClickChooseArea is gated on this visibility.
        List<AreaListData.ListBean> areaList = AreaCache.getAreaList();
        mLlArea.setVisibility(areaList != null && areaList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (AppEvents.Event.REQUEST_USERINFO_DONE == event) {
            // Closes the refresh or loading state that the user-info request left open before
            // reloading.
            b();
            refreshHouseInfo();
            presenter.loadHomeData(true);

            //再请求房屋列表和区域列表
            EventBus.getDefault().post(AppEvents.Event.REQUEST_HOME_LIST_UPDATE);
            EventBus.getDefault().post(AppEvents.Event.REQUEST_AREA_LIST_UPDATE);
        }

        if (AppEvents.Event.REQUEST_HOME_LIST_DONE == event) {
            refreshHouseArrow();
        }

        if (AppEvents.Event.REQUEST_AREA_LIST_DONE == event) {
            refreshAreaVisibility();
        }

        if (AppEvents.Event.HOME_DATA_SYNC == event) {
            // The flag passed to loadHomeData is true here and in the user-info branch, and false
            // only in stopHomeSync.
            presenter.loadHomeData(true);
        }
    }

    public void stopHomeSync() {
        presenter.loadHomeData(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without an intent is ignored. A missing extra yields a
        // null id, which is passed on unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_HOUSE) {
                String projectId = data.getStringExtra("extra.PROJECT_ID");
                presenter.switchProject(projectId);
            } else if (requestCode == REQUEST_CODE_AREA) {
                String areaId = data.getStringExtra("extra.ID");
                presenter.switchArea(areaId);
            }
        }
    }

    @OnClick(R.id.ll_home_area)
    void onClickChooseArea() {
        if (mLlArea.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent(getContext(), AreaListActivity.class);
            UserDao dao = new UserDao(MyApplication.instance);
            UserBean bean = dao.getBean();
            // The current device id goes out under extra.ID, the same key the area result is read
            // back from.
            intent.putExtra("extra.ID", bean.getDeviceId());
            startActivityForResult(intent, REQUEST_CODE_AREA);
        }
    }

    @OnClick(R.id.ll_home_house)
    void onClickChooseHouse() {
        if (mIvHouseArrow.getVisibility() == View.VISIBLE) {
            startActivityForResult(new Intent(getContext(), HouseListActivity.class), REQUEST_CODE_HOUSE);
        }
    }

    @OnClick({R.id.rl_power_switch, R.id.iv_power_switch})
    void onClickPower() {
        // The handler does nothing until home data with power-switch info is loaded.
        if (presenter.getHomeData() == null) return ;
        final HomePageData.DeviceInfo powerSwitchVo = presenter.getHomeData().powerSwitchVo;
        if (powerSwitchVo == null) return ;

        // Turning the system off needs confirmation in a dialog, while turning it on sends the
        // command at once.
        if (mIvPower.isSelected()) {
            RichDialog.createMessage(getActivity(), "温馨提示", "确认关闭系统", true)
                    .setPositiveListener(new RichDialog.PositiveListener() {
                        @Override
                        public boolean onPositiveClick(RichDialog dialog) {
                            sendDeviceCommand(powerSwitchVo);
                            return false;
                        }
                    });
        } else
            sendDeviceCommand(powerSwitchVo);
    }

    @OnClick(R.id.iv_new_wind)
    void onClickNewWind() {
        // Fresh-air speed and work mode can be opened only while power is on; both screens get the
        // current value object under extra.DATA.
        if (!isPowerOn()) return ;
        Intent it = new Intent(getActivity(), NewWindSpeedActivity.class);
        it.putExtra("extra.DATA", presenter.getHomeData() == null ? null : presenter.getHomeData().freshAirSpeedVo);
        startActivity(it);
    }

    @OnClick(R.id.iv_work_mode)
    void onClickWorkMode() {
        if (!isPowerOn()) return ;
        Intent it = new Intent(getActivity(), WorkModeActivity.class);
        it.putExtra("extra.DATA", presenter.getHomeData() == null ? null : presenter.getHomeData().workModeVo);
        startActivity(it);
    }

    @OnClick(R.id.ll_hot_water)
    void onClickHotWater() {
        // Missing data returns silently, an uninstalled device shows a toast, and the screen opens
        // only when the temperature object is present.
        if (presenter.getHomeData() == null || presenter.getHomeData().hotWaterVo == null)
            return ;
        if (!presenter.getHomeData().hotWaterVo.isInstalled()) {
            a("请先安装设备");
            return ;
        }

        if (presenter.getHomeData().hotWaterVo.hotWaterTemperatureVo == null)
            return ;

        Intent intent = new Intent(getActivity(), HotWaterActivity.class);
        intent.putExtra("extra.DATA", presenter.getHomeData().hotWaterVo.hotWaterTemperatureVo);
        startActivity(intent);
    }

    @OnClick(R.id.iv_toolbar_scan)
    void onClickScan() {
        UserBean bean = new UserDao(MyApplication.instance).getBean();
        // The scanner gets the stored project id and role.
        IntentUtils.startQrScan(getActivity(), bean.getProjectId(), bean.getRole());
    }

    private boolean isPowerOn() {
        // Returns true only when the stored power switch value is "1". No data or no switch info
        // counts as off, which blanks the indoor panel and blocks the mode and fresh-air taps.
        if (presenter.getHomeData() == null)
            return false;
        HomePageData.DeviceInfo powerSwitchVo = presenter.getHomeData().powerSwitchVo;
        if (powerSwitchVo != null) {
            return "1".equals(powerSwitchVo.value);
        } else
            return false;
    }

    private void showUnboundState(boolean isUnbound) {
        // Unbound hides the outdoor readings, scan button and content, and shows the title and the
        // empty view with its message.
        if (isUnbound) {
            mTvOutDoorTemp.setVisibility(View.GONE);
            mTvOutDoorTempSymbol.setVisibility(View.GONE);
            mLlOutDoorHumi.setVisibility(View.GONE);
            mLlOutDoorLevel.setVisibility(View.GONE);
            mIvToolbarScan.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.VISIBLE);
            mRlContent.setVisibility(View.GONE);

            mEmptyView.updateState(true, false, false);
            mEmptyView.setEmptyText(R.string.error_unbind_device);
        } else {
            mTvOutDoorTemp.setVisibility(View.VISIBLE);
            mTvOutDoorTempSymbol.setVisibility(View.VISIBLE);
            mLlOutDoorHumi.setVisibility(View.VISIBLE);
            mLlOutDoorLevel.setVisibility(View.VISIBLE);
            // When bound, the scan button is hidden only for role "3". The empty text is set in
            // both branches, but the empty view's first state flag is true only when unbound.
            UserBean bean = new UserDao(MyApplication.instance).getBean();
            mIvToolbarScan.setVisibility(!"3".equals(bean.getRole()) ? View.VISIBLE : View.GONE);
            mTvTitle.setVisibility(View.GONE);
            mRlContent.setVisibility(View.VISIBLE);

            mEmptyView.updateState(false, false, false);
            mEmptyView.setEmptyText(R.string.error_unbind_device);
        }
    }

    private void sendDeviceCommand(HomePageData.DeviceInfo deviceInfo) {
        // The device fields are copied from the power-switch info.
        DeviceParam param = new DeviceParam();
        param.iot = deviceInfo.iot;
        param.productKey = deviceInfo.productKey;
        param.sn = deviceInfo.sn;
        // Builds the JSON {"identity":value} with the opposite of the icon's current state, so a
        // selected (on) icon sends 0 and an unselected one sends 1. For example identity "x" while
        // on gives {"x":0}. The value is unquoted, so it goes out as a number.
        param.params = String.format("{\"%1$s\":%2$s}", deviceInfo.identity, mIvPower.isSelected() ? "0" : "1");
        presenter.submitDeviceParam(param);
    }

}
