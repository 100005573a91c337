/*
 * Lets the user pick a target temperature for one panel device from a wheel of whole numbers and
 * send it. Setup reads the panel from the intent and takes the picker bounds from the JSON specs
 * of its target-temperature entry, falling back to 16–30. It fills the picker and preselects the
 * current target, clamped into that range. The picker listener and the Done click share the
 * targetTemperature field, and Done turns it into a one-key JSON params string for the presenter.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jess.arms.b.a.a_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseActivity;
import com.zenrinex.klimatic.contract.DeviceUnbindContract;
import com.zenrinex.klimatic.di.component.DaggerTempSetComponent;
import com.zenrinex.klimatic.di.TempSetModule;
import com.zenrinex.klimatic.mvp.model.entity.HomePageData;
import com.zenrinex.klimatic.mvp.model.entity.PanelListData;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;
import com.zenrinex.klimatic.mvp.presenter.TempSetPresenter;
import com.zenrinex.klimatic.mvp.ui.widget.NumberPickerView;

import java.util.ArrayList;
import java.util.List;

public class TempSetActivity extends BaseActivity<TempSetPresenter> implements DeviceUnbindContract.View {

    @BindView(R.id.number_picker)
    NumberPickerView mNumberPickerView;

    /**
     * Panel read from the intent; it is non-null once setup passes, which Done relies on for iot,
     * productKey and sn.
     */
    private PanelListData.PanelBean panelBean;
    /**
     * Value Done will send; 0 means no usable value, since it stays 0 when there is no target
     * entry or its value fails to parse.
     */
    private int targetTemperature;

    /**
     * Builds the component with this activity as the view, which injects presenter.
     */
    @Override
    public void a(a_2 appComponent) {
        DaggerTempSetComponent.builder()
                .appComponent(appComponent)
                .tempSetModule(new TempSetModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // Without panel data the screen shows an error and closes before the picker is touched.
        panelBean = (PanelListData.PanelBean) getIntent().getParcelableExtra("extra.DATA");
        if (panelBean == null) {
            a(getString(R.string.data_error));
            finish();
            return;
        }
        // Defaults kept when there is no target entry, its specs give no range, or the range is
        // not strictly increasing.
        int min = 16;
        int max = 30;
        if (panelBean.roomTargetTemperatureVo != null) {
            try {
                // A non-numeric or null value is caught here and leaves targetTemperature at 0.
                targetTemperature = Integer.parseInt(panelBean.roomTargetTemperatureVo.value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Gson returns null for a null specs string, which keeps the defaults.
            HomePageData.TargetRange targetRange = new Gson().fromJson(panelBean.roomTargetTemperatureVo.specs, HomePageData.TargetRange.class);
            if (targetRange != null) {
                // Equal or inverted bounds are ignored, so the list always holds at least two
                // labels.
                if (targetRange.min < targetRange.max) {
                    min = targetRange.min;
                    max = targetRange.max;
                }
            }
        }
        List<String> tempList = new ArrayList<>();
        // Both ends are inclusive, so 16..30 yields 15 labels.
        for (int i = min; i <= max; i++) {
            tempList.add(String.valueOf(i));
        }
        // For example, target 22 with min 16 gives index 6; a target of 12 clamps to 0, and 35
        // clamps to the last index.
        int defaultIndex = targetTemperature - min;
        if (defaultIndex < 0) {
            defaultIndex = 0;
        } else if (defaultIndex > tempList.size() - 1) {
            defaultIndex = tempList.size() - 1;
        }
        // Done sends what the picker shows; a target that could not be read stays 0 and is refused.
        if (targetTemperature != 0) {
            // For example, a stored 35 in range 16..30 becomes 30, matching the clamped index.
            targetTemperature = min + defaultIndex;
        }
        mNumberPickerView.setItems(tempList, defaultIndex);
        mNumberPickerView.setOnSelectListener(new NumberPickerView.OnSelectListener() {
            @Override
            public void onSelect(String value) {
                // Every label was built from an int above, so this parse cannot fail.
                targetTemperature = Integer.parseInt(value);
            }
        });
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

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_temp_set;
    }

    @OnClick(R.id.rl_done)
    void onClickDone() {
        // Refuses when no usable target was read and the picker was never moved.
        if (targetTemperature == 0) {
            a(getString(R.string.data_error));
            return;
        }
        DeviceParam param = new DeviceParam();
        param.iot = panelBean.iot;
        param.productKey = panelBean.productKey;
        param.sn = panelBean.sn;
        // Produces text such as {"TargetTemperature":22}, with the number unquoted.
        param.params = String.format("{\"%1$s\":%2$s}", "TargetTemperature", targetTemperature);
        presenter.setTemperature(param);
    }

}
