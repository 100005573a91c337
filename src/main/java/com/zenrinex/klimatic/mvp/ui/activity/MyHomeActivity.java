/*
 * Shows the user's homes in a pull-to-refresh list with an empty view, backed by a presenter and
 * list adapter that Dagger injects. Loading starts on setup, on pull, and on a tap on the empty
 * view, and b() ends both the refresh animation and the loading dialog. Tapping an item opens
 * HomeInfoActivity with that item. The swipe menu from create() sends owned homes to EditActivity
 * for a new name and builds an unbind confirmation for the rest. A REQUEST_HOME_LIST_DONE event
 * makes the presenter update the list.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.gxz.library.d.a_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.utils.ScreenUtils;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseActivity;
import com.zenrinex.klimatic.di.component.DaggerMyHomeComponent;
import com.zenrinex.klimatic.di.MyHomeModule;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;
import com.zenrinex.klimatic.mvp.presenter.MyHomePresenter;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;
import com.zenrinex.klimatic.mvp.ui.widget.EmptySwapRecyclerView;
import com.zenrinex.klimatic.mvp.ui.widget.dialog.RichDialog;
import com.zenrinex.klimatic.contract.RoomOperateContract;
import com.zenrinex.klimatic.adapter.HomeItemAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyHomeActivity extends BaseActivity<MyHomePresenter> implements
        RoomOperateContract.View,
        com.jess.arms.base.g_2.b_2, EmptyLayout.OnEmptyClickListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.gxz.library.c_2 {

    /**
     * Request code for the rename screen; onActivityResult acts on this code only.
     */
    private static final int REQUEST_CODE_EDIT = 102;

    @BindView(R.id.rv_list)
    EmptySwapRecyclerView mRecycleView;

    @BindView(R.id.rl_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.emptyview)
    EmptyLayout mEmptyView;

    @javax.inject.Inject
    HomeItemAdapter adapter;

    /**
     * Project id of the home being renamed, saved before EditActivity opens so the returned name
     * can be matched to it; cleared in onRoomChanged.
     */
    private String pendingProjectId;

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_my_home;
    }

    @Override
    public void a(com.jess.arms.b.a.a_2 appComponent) {
        DaggerMyHomeComponent.builder().appComponent(appComponent).myHomeModule(new MyHomeModule(this)).build().inject(this);
    }

    @Override
    public void c() {
        DialogUtils.showLoadingDialog(this);
    }

    @Override
    public void b() {
        // finishRefresh is called whether or not a pull is running, so this one hide path covers
        // the initial load, pulls and empty-view taps.
        mRefreshLayout.finishRefresh();
        DialogUtils.dismissDialog();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        com.jess.arms.e.a_2.b(mRecycleView, new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        mRecycleView.setAdapter(adapter);
        // This activity is given as the empty view's listener, and empty-view taps reach it
        // through onEmptyClick.
        mRecycleView.setEmptyView(mEmptyView);
        mEmptyView.setEventListener(this);

        adapter.a(this);

        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; loading more is turned off.
        mRefreshLayout.setEnableLoadMore(false);

        // Initial load when the screen is set up.
        presenter.refresh();
    }

    @Override
    public void a(View view, int position, Object object, int type) {
        // Only HomeItem objects open a screen, and position and type are not used. Passing the
        // item as extra.DATA requires HomeItem to be Parcelable or Serializable.
        if (object != null && object instanceof HomeListData.HomeItem) {
            HomeListData.HomeItem item = (HomeListData.HomeItem) object;
            Intent intent = new Intent(this, HomeInfoActivity.class);
            intent.putExtra("extra.DATA", item);
            startActivity(intent);
        }
    }

    @Override
    public void onEmptyClick(EmptyLayout emptyLayout) {
        // Plays the header animation without triggering onRefresh, so this method requests the
        // refresh only once.
        mRefreshLayout.autoRefreshAnimationOnly();
        presenter.refresh();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    /**
     * 显示消息
     *
     * @param message
     */
    @Override
    public void a(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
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
    public Context getContext() {
        // The activity itself, also used as the context for the swipe menu items.
        return this;
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return mEmptyView;
    }

    /**
     * Created in the constructor and attached to the menu manager that create() returns.
     */
    private com.gxz.library.e.b_2.a_2 menuClickListener;

    public MyHomeActivity() {
        // The callback gets the swiped row's adapter position; whether the user owns the item at
        // that position decides which branch runs.
        menuClickListener = new com.gxz.library.e.b_2.a_2() {
            @Override
            public void a(int adapterPosition, a_2 menuBridge, int direction) {
                mRecycleView.a(adapterPosition);

                // The presenter supplies the data item behind the swiped row.
                HomeListData.HomeItem item = presenter.getItem(adapterPosition);

                if (item.isOwner()) {

                    // Saved before leaving so onActivityResult can pair the new name with this
                    // home's project id.
                    pendingProjectId = item.projectId;

                    Intent intent = new Intent(MyHomeActivity.this, EditActivity.class);
                    intent.putExtra("extra.DATA", item.projectName);
                    // The current name goes out as extra.DATA, and the new name comes back under
                    // the same key.
                    startActivityForResult(intent, REQUEST_CODE_EDIT);
                    overridePendingTransition(R.anim.in_from_down, R.anim.out_to_up);
                } else {
                    RichDialog dialog = RichDialog.createOkOnly(MyHomeActivity.this,
                            getString(R.string.warn_title), getString(R.string.unbind_prompt), true);

                    dialog.setPositiveListener(new RichDialog.PositiveListener() {
                        @Override
                        public boolean onPositiveClick(RichDialog richDialog) {
                            // The presenter is given the captured adapter position, not the item,
                            // so the position must still match its list when the button is
                            // pressed.
                            presenter.unbindFamily(adapterPosition);
                            return false;
                        }
                    });
                    dialog.setNegativeButton(getString(R.string.cancel), new RichDialog.NegativeListener() {

                        @Override
                        public boolean onNegativeClick(RichDialog richDialog) {
                            return false;
                        }
                    });
                }
            }
        };
    }

    @Override
    public com.gxz.library.e.b_2 create() {
        // 创建菜单：
        a_2 menu = new a_2(this);
        // 添加菜单项

        com.gxz.library.d.b_2 editItem = new com.gxz.library.d.b_2(getContext());
        // Both menu items are built the same way and differ only in label and background color;
        // edit is added first, then unbind.
        editItem.a(getResources().getString(R.string.edit)).c(-1)
                .a(new ColorDrawable(getResources().getColor(R.color.main_theme_press)))
                .e(ScreenUtils.dpToPx(getApplicationContext(), 62f)).d(12);

        menu.a(editItem);

        com.gxz.library.d.b_2 unbindItem = new com.gxz.library.d.b_2(getContext());
        unbindItem.a(getResources().getString(R.string.unbind)).c(-1)
                .a(new ColorDrawable(getResources().getColor(R.color.color_fd673e)))
                .e(ScreenUtils.dpToPx(getApplicationContext(), 62f)).d(12);

        menu.a(unbindItem);

        com.gxz.library.e.b_2 menuManager = new com.gxz.library.e.b_2(menu);
        // The listener created in the constructor is attached here, so every menu this method
        // returns uses the same callback.
        menuManager.setOnMenuItemClickListener(menuClickListener);

        return menuManager;
    }

    @Override
    public void onRoomChanged() {
        // After a room change the user info is refreshed through the bus, which MainActivity turns
        // into a non-silent user info request, and the pending rename id is dropped.
        EventBus.getDefault().post(AppEvents.Event.REQUEST_USERINFO_UPDATE);
        pendingProjectId = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, or results without data, are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_EDIT:
                    String newName = data.getStringExtra("extra.DATA");
                    // The id saved in the menu callback names the home that gets the new name.
                    presenter.saveFamilyInfo(pendingProjectId, newName);
                    break;
            }
        }

        // super is still called for every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        // 后台回复列表更新完成
        if (object == AppEvents.Event.REQUEST_HOME_LIST_DONE) {
            // MainActivity forwards REQUEST_HOME_LIST_UPDATE to its presenter, and this DONE event
            // tells this screen to take the updated list from its own presenter.
            presenter.updateHomeList();
        }
    }
}
