/*
 * Lists areas so the user can pick one, and returns the chosen area's id to the caller as a
 * RESULT_OK intent. a(Bundle) reads extra.ID and extra.FROM_PANEL, attaches the injected
 * AreaChooseAdapter and the empty view to the list, registers this activity as the listener of
 * both, and asks the presenter to refresh. Tapping the empty view refreshes again. A
 * REQUEST_AREA_LIST_DONE event on the bus calls loadAreaList instead.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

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
import com.zenrinex.klimatic.di.component.DaggerAreaListComponent;
import com.zenrinex.klimatic.di.AreaListModule;
import com.zenrinex.klimatic.contract.PageContract;
import com.zenrinex.klimatic.adapter.AreaChooseAdapter;
import com.zenrinex.klimatic.mvp.model.entity.AreaListData;
import com.zenrinex.klimatic.mvp.presenter.AreaListPresenter;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyRecyclerView;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AreaListActivity extends BaseActivity<AreaListPresenter> implements PageContract.View,
        com.jess.arms.base.g_2.b_2, EmptyLayout.OnEmptyClickListener {

    @BindView(R.id.rv_list)
    EmptyRecyclerView mRecycleView;

    @BindView(R.id.emptyview)
    EmptyLayout mEmptyView;

    @Inject
    AreaChooseAdapter adapter;

    /**
     * Read from extra.ID in a(Bundle); it stays null until then and also when the extra is absent.
     */
    private String areaId;
    /**
     * Read from extra.FROM_PANEL and defaults to false when the extra is absent.
     */
    private boolean fromPanel;

    // Layout of this screen
    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_area_list;
    }

    // Injects this activity through its Dagger component
    @Override
    public void a(com.jess.arms.b.a.a_2 appComponent) {
        DaggerAreaListComponent
                .builder()
                .appComponent(appComponent)
                .areaListModule(new AreaListModule(this))
                .build()
                .inject(this);
    }

    // Hides the loading dialog
    @Override
    public void b() {
        DialogUtils.dismissDialog();
    }

    // Shows the loading dialog
    @Override
    public void c() {
        DialogUtils.showLoadingDialog(this);
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return mEmptyView;
    }

    @Override
    public String getPageName() {
        // Returns the area id read from the intent, which is null before a(Bundle) runs.
        return areaId;
    }

    @Override
    public Context getContext() {
        // Returns the application context instead of the activity; it outlives this screen.
        return this.getApplicationContext();
    }

    @Override
    public boolean isEmpty() {
        // Returns the FROM_PANEL flag as it stands.
        return fromPanel;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object eventType) {
        if (eventType == AppEvents.Event.REQUEST_AREA_LIST_DONE) {
            presenter.loadAreaList();
        }
    }

    // Sets up the list and starts loading
    @Override
    public void a(Bundle savedInstanceState) {
        areaId = getIntent().getStringExtra("extra.ID");
        // The extras are read before the presenter refresh at the end of this method.
        fromPanel = getIntent().getBooleanExtra("extra.FROM_PANEL", false);
        com.jess.arms.e.a_2.b(mRecycleView, new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        mRecycleView.setAdapter(adapter);
        mRecycleView.setEmptyView(mEmptyView);
        mEmptyView.setEventListener(this);
        // Registers this activity as the adapter's listener, so item taps arrive in a(View, int,
        // Object, int).
        adapter.a(this);
        presenter.refresh();
    }

    // Shows a message as a toast
    @Override
    public void a(String message) {
        ToastUtils.showShort(message);
    }

    // Starts the given activity
    @Override
    public void a(@NonNull Intent intent) {
        com.jess.arms.e.i_2.a(intent);
        com.jess.arms.e.a_2.a(intent);
    }

    // Closes this screen
    @Override
    public void a() {
        this.finish();
    }

    // Returns the chosen area's id to the caller
    @Override
    public void a(View view, int position, Object data, int action) {
        // Null data and any other type are ignored, and the screen stays open.
        if (data == null || !(data instanceof AreaListData.ListBean)) {
            return;
        }
        AreaListData.ListBean areaBean = (AreaListData.ListBean) data;
        // The launching intent is reused as the result, so the caller gets its own extras back
        // with extra.ID overwritten. For example, opened with extra.ID "a1", choosing area "a2"
        // returns "a2", with extra.FROM_PANEL unchanged.
        Intent intentResult = getIntent();
        intentResult.putExtra("extra.ID", areaBean.id);
        this.setResult(RESULT_OK, intentResult);
        this.finish();
    }

    @Override
    public void onEmptyClick(EmptyLayout view) {
        presenter.refresh();
    }
}
