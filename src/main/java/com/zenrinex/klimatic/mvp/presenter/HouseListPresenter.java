/*
 * Keeps the house list behind the injected HouseChooseAdapter in step with AreaCache. refreshList
 * rewrites homeItems in place from AreaCache.getHomeList(), notifies the adapter and updates the
 * view's empty layout. refresh does the same and then posts an event, so that other code can fetch
 * newer data; no network call is made here.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.c.a_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.utils.AreaCache;
import com.zenrinex.klimatic.contract.LayoutContract;
import com.zenrinex.klimatic.adapter.HouseChooseAdapter;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@a_2
public class HouseListPresenter extends BasePresenter<LayoutContract.Model, LayoutContract.View> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private c_2 appManager;
    private e_2 imageLoader;

    /**
     * Notified after every rebuild of homeItems, including a rebuild that empties it.
     */
    private HouseChooseAdapter adapter;
    /**
     * The injected list is changed in place and never replaced. onDestroy sets it to null, so
     * refreshList must not run after that.
     */
    private List<HomeListData.HomeItem> homeItems;


    @javax.inject.Inject
    public HouseListPresenter(LayoutContract.Model model, LayoutContract.View rootView, RxErrorHandler handler, Application application, c_2 appManager, e_2 imageLoader, HouseChooseAdapter adapter, List<HomeListData.HomeItem> items) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.appManager = appManager;
        this.imageLoader = imageLoader;
        this.adapter = adapter;
        this.homeItems = items;
    }

    /**
     * First rebuilds the list from AreaCache so cached entries show at once, then posts
     * REQUEST_HOME_LIST_UPDATE. mRootView.b() ends the call; no request is made here.
     */
    public void refresh() {
        refreshList();
        EventBus.getDefault().post(AppEvents.Event.REQUEST_HOME_LIST_UPDATE);
        mRootView.b();
    }

    public void refreshList() {
        // A null or empty list from the cache leaves homeItems empty after the clear below.
        List<HomeListData.HomeItem> data = AreaCache.getHomeList();
        // Clearing first drops stale rows. Example: if the cache drops from 3 items to none, the
        // list ends with 0 items and the empty state, not the old 3.
        homeItems.clear();
        if (data != null && !data.isEmpty()) {
            homeItems.addAll(data);

        }
        adapter.notifyDataSetChanged();
        // The first argument is true exactly when no items are left after the rebuild; the other
        // two flags are always false here.
        mRootView.getEmptyLayout().updateState(homeItems.isEmpty(), false, false);
    }

    @Override
    public void onDestroy() {
        // The adapter and the list are released along with the injected services, so the presenter
        // holds no view data after destruction.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.application = null;
        this.appManager = null;
        this.imageLoader = null;
        this.adapter = null;
        this.homeItems = null;
    }


}
