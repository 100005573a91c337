/*
 * Shows a list of houses and lets the user pick one, returning the chosen item's projectId to the
 * caller. Setup gives the recycler view a vertical layout manager, the injected adapter and the
 * empty layout, then asks the presenter to refresh. A refresh runs again when the empty view is
 * tapped or when a REQUEST_HOME_LIST_DONE event arrives on the main thread. Picking an item sets
 * RESULT_OK with the id and finishes.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseActivity;
import com.zenrinex.klimatic.di.component.DaggerHouseListComponent;
import com.zenrinex.klimatic.di.HouseListModule;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;
import com.zenrinex.klimatic.mvp.presenter.HouseListPresenter;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyRecyclerView;
import com.zenrinex.klimatic.contract.LayoutContract;
import com.zenrinex.klimatic.adapter.HouseChooseAdapter;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HouseListActivity extends BaseActivity<HouseListPresenter> implements LayoutContract.View, com.jess.arms.base.g_2.b_2, EmptyLayout.OnEmptyClickListener {

    @BindView(R.id.rv_list)
    EmptyRecyclerView mRecycleView;

    @BindView(R.id.emptyview)
    EmptyLayout mEmptyView;

    /**
     * Provided by the Dagger component built in a(appComponent), so it exists before setup uses
     * it.
     */
    @Inject
    HouseChooseAdapter adapter;

    @Override
    public void a(com.jess.arms.b.a.a_2 appComponent) {
        DaggerHouseListComponent.builder()
                .appComponent(appComponent)
                .houseListModule(new HouseListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return mEmptyView;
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
    public Context getContext() {
        // Returns the application context, not the activity, so callers cannot use it for
        // activity-scoped work.
        return getApplicationContext();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        // Compared by identity, so only that exact event constant triggers a list reload; any
        // other event is ignored.
        if (event == AppEvents.Event.REQUEST_HOME_LIST_DONE) {
            presenter.refreshList();
        }
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_house_list;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        com.jess.arms.e.a_2.b(mRecycleView, new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        mRecycleView.setAdapter(adapter);
        // The recycler view switches to the empty layout when the adapter has no items.
        mRecycleView.setEmptyView(mEmptyView);
        mEmptyView.setEventListener(this);
        adapter.a(this);
        presenter.refresh();
    }

    @Override
    public void a(View view, int viewType, Object o, int position) {
        // Clicks whose item is null or not a HomeItem are ignored.
        if (o != null && o instanceof HomeListData.HomeItem) {
            HomeListData.HomeItem item = (HomeListData.HomeItem) o;
            // Reusing the launch intent means the result carries the original extras plus
            // "extra.PROJECT_ID".
            Intent intent = this.getIntent();
            intent.putExtra("extra.PROJECT_ID", item.projectId);
            this.setResult(Activity.RESULT_OK, intent);
            this.finish();
        }
    }

    @Override
    public void onEmptyClick(EmptyLayout emptyView) {
        presenter.refresh();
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
}
