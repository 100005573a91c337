/*
 * Shows a refreshable list for one project, backed by the injected presenter and adapter, where
 * each row has a swipe menu with one edit action used to rename that row. The project item arrives
 * as a parcelable intent extra and supplies the project id for every list request. A rename runs
 * in three steps. The menu listener stores the chosen device id and starts EditActivity for a
 * result. onActivityResult passes that id and the new name to the presenter. onRoomSaved then
 * reloads the list, clears the id and posts an area-list update on the default EventBus.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.gxz.library.d.a_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.utils.ScreenUtils;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseActivity;
import com.zenrinex.klimatic.contract.MyRoomContract;
import com.zenrinex.klimatic.adapter.MyRoomAdapter;
import com.zenrinex.klimatic.di.component.DaggerMyRoomComponent;
import com.zenrinex.klimatic.di.MyRoomModule;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;
import com.zenrinex.klimatic.mvp.model.entity.MyRoomData;
import com.zenrinex.klimatic.mvp.presenter.MyRoomPresenter;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;
import com.zenrinex.klimatic.mvp.ui.widget.EmptySwapRecyclerView;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class MyRoomActivity extends BaseActivity<MyRoomPresenter>
        implements MyRoomContract.View, com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.gxz.library.c_2,
        EmptyLayout.OnEmptyClickListener {

    /**
     * Request code that ties an EditActivity result back to a rename in onActivityResult.
     */
    private static final int REQUEST_CODE_EDIT = 103;

    @BindView(R.id.rv_list)
    EmptySwapRecyclerView mRecycleView;
    @BindView(R.id.rl_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.emptyview)
    EmptyLayout mEmptyView;

    @Inject
    MyRoomAdapter mAdapter;

    /**
     * Project item from the launching intent; null makes onCreate finish the activity, and every
     * reload reads projectId from it.
     */
    private HomeListData.HomeItem homeItem;
    /**
     * Id of the row picked from the swipe menu, kept across the EditActivity round trip and
     * cleared once the save is reported.
     */
    private String selectedDeviceId;

    @Override
    public void c() {
        DialogUtils.showLoadingDialog(this);
    }

    /**
     * Stops both the pull-to-refresh animation and the loading dialog, so no spinner is left
     * running whether the reload came from the refresh gesture or elsewhere.
     */
    @Override
    public void b() {
        mRefreshLayout.finishRefresh();
        DialogUtils.dismissDialog();
    }

    /**
     * Builds the row menu with one item: the edit label, white, a drawable of the pressed theme
     * color, 62dp converted to pixels and 12. The item is tied to the menu listener below. Because
     * it is the only item added, it sits at index 0, the one case that listener acts on.
     */
    @Override
    public com.gxz.library.e.b_2 create() {
        a_2 mLeftMenu = new a_2(this);
        com.gxz.library.d.b_2 mLeftEdit = new com.gxz.library.d.b_2(getContext());
        mLeftEdit
                .a(getResources().getString(R.string.edit))
                .c(Color.WHITE)
                .a(new ColorDrawable(getResources().getColor(R.color.main_theme_press)))
                .e(ScreenUtils.dpToPx(getApplicationContext(), 62f))
                .d(12);

        mLeftMenu.a(mLeftEdit);

        com.gxz.library.e.b_2 mMenuView = new com.gxz.library.e.b_2(mLeftMenu);
        mMenuView.setOnMenuItemClickListener(menuItemClickListener);
        return mMenuView;
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return mEmptyView;
    }

    /**
     * Runs after the presenter saves a rename; clearing selectedDeviceId keeps a later, unrelated
     * edit result from reusing this row's id.
     */
    @Override
    public void onRoomSaved() {
        presenter.requestRoomList(homeItem.projectId);
        selectedDeviceId = null;
        EventBus.getDefault().post(AppEvents.Event.REQUEST_AREA_LIST_UPDATE);
    }

    /**
     * False while homeItem is still unset, as well as for non-owners.
     */
    @Override
    public boolean isOwner() {
        return homeItem != null && homeItem.isOwner();
    }

    /**
     * Handles swipe-menu taps: position is the list row and mpositon the menu item index, so 0 is
     * the edit item. The device name is sent as EditActivity's starting text, and the device id is
     * kept for onActivityResult.
     */
    private com.gxz.library.e.b_2.a_2 menuItemClickListener = new com.gxz.library.e.b_2.a_2() {
        @Override
        public void a(int position, com.gxz.library.d.a_2 mleftMenu, int mpositon) {
            mRecycleView.a(position);
            if (mpositon == 0) {
                MyRoomData.DeviceInfo device = presenter.getDevice(position);
                selectedDeviceId = device.id;
                Intent intent = new Intent(MyRoomActivity.this, EditActivity.class);
                intent.putExtra("extra.DATA", device.name);
                startActivityForResult(intent, REQUEST_CODE_EDIT);
                overridePendingTransition(R.anim.in_from_down, R.anim.out_to_up);
            }
        }

    };

    /**
     * Cancelled edits or a missing data intent save nothing; selectedDeviceId still holds the row
     * chosen in the menu listener, and super is called in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_EDIT) {
                String roomName = data.getStringExtra("extra.DATA");
                presenter.saveRoom(selectedDeviceId, roomName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The item is read before super.onCreate, where the injected adapter reads its owner flag.
        // A missing item skips the first load and ends the activity here.
        homeItem = getIntent().getParcelableExtra("extra.DATA");
        super.onCreate(savedInstanceState);
        if (homeItem == null) {
            a(ResourceUtils.getString(R.string.data_error));
            finish();
        }
    }

    @Override
    public void a(com.jess.arms.b.a.a_2 appComponent) {
        DaggerMyRoomComponent.builder()
                .appComponent(appComponent)
                .myRoomModule(new MyRoomModule(this))
                .build()
                .injectMyRoomActivity(this);
    }

    /**
     * Gives the list a vertical layout manager, the adapter and the empty view, and turns off
     * load-more so only pull-to-refresh is active. The guard skips the first load when onCreate
     * found no item.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        com.jess.arms.e.a_2.b(mRecycleView, new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setEmptyView(mEmptyView);

        mEmptyView.setEventListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);

        if (homeItem != null) {
            presenter.requestRoomList(homeItem.projectId);
        }
    }

    /**
     * Retry from the empty view; like onRefresh, it reloads with the same project id.
     */
    @Override
    public void onEmptyClick(EmptyLayout emptyLayout) {
        presenter.requestRoomList(homeItem.projectId);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        presenter.requestRoomList(homeItem.projectId);
    }

    /**
     * Shows presenter messages as short toasts; onCreate also uses this for the data error.
     */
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

    /**
     * The layout must contain rv_list, rl_refresh and emptyview, which the binding class looks up.
     */
    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_my_room;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
