/*
 * Shows the room panels in a two-column list with pull-to-refresh and an empty view, optionally
 * filtered by an area id. areaId is the shared state: getRoomId exposes it, the area picker's
 * result sets it, and a project change event clears it. Each of these paths updates the title and
 * reloads the panels through the presenter. Taps on a panel's temperature or wind speed control
 * open an editing screen, and a tap on its switch sends a power command through the presenter. b
 * hides the loading dialog and stops the refresh animation, and c shows the dialog.
 */
package com.zenrinex.klimatic.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.g_2;
import com.jess.arms.e.i_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.utils.AreaCache;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.helper.DataHelper;
import com.zenrinex.klimatic.app.utils.layoutmanager.FullyGridLayoutManager;
import com.zenrinex.klimatic.base.BaseFragment;
import com.zenrinex.klimatic.di.component.DaggerHouseComponent;
import com.zenrinex.klimatic.di.HouseModule;
import com.zenrinex.klimatic.contract.PanelContract;
import com.zenrinex.klimatic.mvp.model.entity.AreaListData;
import com.zenrinex.klimatic.mvp.model.entity.PanelListData;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;
import com.zenrinex.klimatic.mvp.presenter.HousePresenter;
import com.zenrinex.klimatic.mvp.ui.activity.AreaListActivity;
import com.zenrinex.klimatic.mvp.ui.activity.RoomWindSpeedActivity;
import com.zenrinex.klimatic.mvp.ui.activity.TempSetActivity;
import com.zenrinex.klimatic.adapter.RoomPanelAdapter;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyRecyclerView;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HouseFragment extends BaseFragment<HousePresenter> implements PanelContract.View, g_2.b_2,
        EmptyLayout.OnEmptyClickListener, OnRefreshListener {
    /**
     * Request code for the area picker. onActivityResult acts only on this code, so results from
     * the temperature (100) and wind speed (101) screens are ignored.
     */
    private static final int requestAreaCode = 113;

    @BindView(R.id.rv_list)
    EmptyRecyclerView mRecycleView;
    @BindView(R.id.rl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.emptyview)
    EmptyLayout mEmptyView;

    @BindView(R.id.toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_toolbar_arrow)
    ImageView mIvArrow;

    /**
     * Both fields are supplied by the Dagger injection in setupFragmentComponent, so they stay
     * null until that has run. initData attaches both to the list.
     */
    @javax.inject.Inject RoomPanelAdapter panelAdapter;
    @javax.inject.Inject DataHelper itemDecoration;

    /**
     * The selected area filter, where null means no filter and the title shows the "all" string.
     * It is sent to the picker as extra.ID.
     */
    private String areaId;

    public static HouseFragment newInstance() {
        return new HouseFragment();
    }

    /**
     * Shows the arrow only when more than one area is cached, then looks for the cached area whose
     * id equals areaId. With areas {a, Kitchen} and {b, Hall} and an areaId of b, the title
     * becomes Hall. With a null or unmatched areaId, the title falls back to R.string.all.
     */
    private void updateTitle() {
        List<AreaListData.ListBean> areas = AreaCache.getAreaList();
        setArrowVisible(areas != null && areas.size() > 1);
        for (AreaListData.ListBean bean : areas) {
            if (areaId != null && areaId.equals(bean.id)) {
                mTvTitle.setText(bean.name);
                return;
            }
        }
        mTvTitle.setText(R.string.all);
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.b.a.a_2 appComponent) {
        DaggerHouseComponent.builder()
                .appComponent(appComponent)
                .houseModule(new HouseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void b() {
        // Hides the dialog and finishes the refresh unconditionally, so the pull animation stops
        // even when the load was not started by a pull.
        DialogUtils.dismissLoadingDialog();
        mRefreshLayout.finishRefresh();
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
    public String getRoomId() {
        return areaId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is handled. For the area picker, the chosen id comes
        // from extra.ID and may be null. The title is then refreshed and the panels are reloaded
        // with the new filter.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case requestAreaCode:
                    areaId = data.getStringExtra("extra.ID");
                    updateTitle();
                    presenter.loadPanels();
                    break;
            }
        }
    }

    @OnClick({R.id.toolbar_title, R.id.iv_toolbar_arrow})
    void onClickArea() {
        // The title and the arrow both lead here, but the picker opens only while the arrow is
        // visible, which means more than one area is cached. The current areaId and
        // extra.FROM_PANEL set to true go with the request.
        if (mIvArrow.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent(getContext(), AreaListActivity.class);
            intent.putExtra("extra.ID", areaId);
            intent.putExtra("extra.FROM_PANEL", true);
            startActivityForResult(intent, requestAreaCode);
        }
    }

    /**
     * Runs on the main thread for any posted object. Events are matched by identity against the
     * AppEvents.Event constants, and anything else is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event == AppEvents.Event.PROJECT_CHANGE) {
            // A new project drops the area filter before reloading, and the title shows "all".
            areaId = null;
            updateTitle();
            presenter.loadPanels();
        } else if (event == AppEvents.Event.REQUEST_AREA_LIST_DONE) {
            // The area list has arrived, so only the arrow visibility is recalculated. The title
            // and the filter stay as they are.
            List<AreaListData.ListBean> areas = AreaCache.getAreaList();
            setArrowVisible(areas != null && areas.size() > 1);
        } else if (event == AppEvents.Event.ROOM_PANEL_SYNC) {
            presenter.loadPanels();
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_house without attaching it to container, and returns the view to the
        // caller.
        return inflater.inflate(R.layout.fragment_house, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets up a two-column grid for the list, then registers this fragment for empty-view
        // clicks, adapter clicks and refresh. Load-more is turned off, so only pull-to-refresh is
        // offered. The first load starts before the title is set.
        com.jess.arms.e.a_2.b(mRecycleView,
                new FullyGridLayoutManager(getActivity().getApplicationContext(), 2));
        mRecycleView.setAdapter(panelAdapter);
        mRecycleView.setEmptyView(mEmptyView);
        mRecycleView.addItemDecoration(itemDecoration);
        mEmptyView.setEventListener(this);
        panelAdapter.a(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        presenter.loadPanels();
        updateTitle();
    }

    @Override
    public void a(View view, int childPosition, Object item, int childDataType) {
        // Items that are not panels, and clicks on other child views, do nothing. The setting
        // screens receive the panel as extra.DATA.
        if (item != null && item instanceof PanelListData.PanelBean) {
            PanelListData.PanelBean data = (PanelListData.PanelBean) item;
            if (view.getId() == R.id.ll_temp_setting) {
                Intent intent = new Intent(getContext(), TempSetActivity.class);
                intent.putExtra("extra.DATA", data);
                startActivityForResult(intent, 100);
            } else if (view.getId() == R.id.ll_win_speed_setting) {
                Intent intent = new Intent(getContext(), RoomWindSpeedActivity.class);
                intent.putExtra("extra.DATA", data);
                startActivityForResult(intent, 101);
            } else if (view.getId() == R.id.iv_switch) {
                // Send the opposite of the switch's current state
                DeviceParam deviceParam = new DeviceParam();
                deviceParam.iot = data.iot;
                deviceParam.productKey = data.productKey;
                deviceParam.sn = data.sn;
                // A selected switch produces {"PowerSwitch":0} and an unselected one produces
                // {"PowerSwitch":1}. The value is written unquoted, as a JSON number.
                deviceParam.params = String.format("{\"%1$s\":%2$s}", "PowerSwitch", view.isSelected() ? "0" : "1");
                presenter.setRoomPanel(deviceParam);
            }
        }
    }

    private void setArrowVisible(boolean visible) {
        mIvArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEmptyClick(EmptyLayout emptyLayout) {
        // Tapping the empty view reloads with the current area filter, just as a pull-to-refresh
        // does.
        presenter.loadPanels();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadPanels();
    }

    @Override
    public void a(String message) {
        // Shows the given message as a short toast.
        com.zenrinex.klimatic.app.utils.ToastUtils.showShort(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        i_2.a(intent);
        com.jess.arms.e.a_2.a(intent);
    }

    @Override
    public void a() {

    }

    @Override
    public void a(Object data) {
    }
}
