/*
 * Lets the user pick one of two speed levels for a device and send it. The device arrives as a
 * parcelable intent extra, and its current value preselects a level. The two level views act as a
 * selector whose choice is stored in selectedLevel. The done button builds a DeviceParam from the
 * device's fields plus that level and passes it to the injected presenter. c() and b() show and
 * hide the loading dialog.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseActivity;
import com.zenrinex.klimatic.contract.DeviceControlContract;
import com.zenrinex.klimatic.di.component.DaggerNewWindSpeedComponent;
import com.zenrinex.klimatic.di.NewWindSpeedModule;
import com.zenrinex.klimatic.mvp.model.entity.HomePageData;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;
import com.zenrinex.klimatic.mvp.presenter.NewWindSpeedPresenter;

public class NewWindSpeedActivity extends BaseActivity<NewWindSpeedPresenter> implements DeviceControlContract.View {

    @BindView(R.id.ll_level1)
    LinearLayout mLlLevel1;
    @BindView(R.id.ll_level2)
    LinearLayout mLlLevel2;

    private HomePageData.DeviceInfo deviceInfo;
    /**
     * 0 for the first level view, 1 for the second; this number is written unquoted into the JSON
     * params.
     */
    private int selectedLevel;

    @Override
    public void a(com.jess.arms.b.a.a_2 appComponent) {
        DaggerNewWindSpeedComponent
                .builder()
                .appComponent(appComponent)
                .newWindSpeedModule(new NewWindSpeedModule(this))
                .build()
                .injectNewWindSpeedActivity(this);
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_new_wind_speed;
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
        // Builds a one-key JSON object keyed by the device identity; for example, identity "speed"
        // with level 1 gives {"speed":1}.
        param.params = String.format("{\"%1$s\":%2$s}", deviceInfo.identity, String.valueOf(selectedLevel));
        presenter.setWindSpeed(param);
    }

    /**
     * Only one level view is selected at a time: each handler sets both views and the matching
     * level.
     */
    @OnClick(R.id.ll_level1)
    void onClickLevel1() {
        mLlLevel1.setSelected(true);
        mLlLevel2.setSelected(false);
        selectedLevel = 0;
    }

    @OnClick(R.id.ll_level2)
    void onClickLevel2() {
        mLlLevel1.setSelected(false);
        mLlLevel2.setSelected(true);
        selectedLevel = 1;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // Finishes when no device was passed, since onClickDone reads its fields.
        deviceInfo = getIntent().getParcelableExtra("extra.DATA");
        if (deviceInfo == null) {
            finish();
            return;
        }
        // A stored value of "1" selects the second level; any other value, null included, selects
        // the first. selectedLevel is also set directly, so it does not depend on the click
        // reaching the handler.
        if ("1".equals(deviceInfo.value)) {
            mLlLevel2.performClick();
            selectedLevel = 1;
        } else {
            mLlLevel1.performClick();
            selectedLevel = 0;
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
