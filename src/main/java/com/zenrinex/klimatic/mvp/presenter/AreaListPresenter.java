/*
 * Builds the area list from the areas held in AreaCache and marks the area whose id equals the
 * view's page name. The rows go into the injected mList, which is cleared and refilled in place,
 * so any other holder of that same list object sees the change. The injected adapter is then
 * notified. refresh rebuilds the list from the cache right away and also posts
 * REQUEST_AREA_LIST_UPDATE on the default EventBus.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.b.c.a_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.utils.AreaCache;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.contract.PageContract;
import com.zenrinex.klimatic.adapter.AreaChooseAdapter;
import com.zenrinex.klimatic.mvp.model.entity.AreaListData;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@a_2
public class AreaListPresenter extends BasePresenter<PageContract.Model, PageContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private c_2 mImageLoader;
    private e_2 mAppManager;

    private AreaChooseAdapter mAdapter;
    private List<AreaListData.ListBean> mList;

    @Inject
    public AreaListPresenter(PageContract.Model model, PageContract.View rootView
            , RxErrorHandler handler
            , Application application
            , c_2 imageLoader
            , e_2 appManager
    ,AreaChooseAdapter adapter,List<AreaListData.ListBean> list) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        this.mAdapter = adapter;
        this.mList = list;
    }

    /**
     * The cached list is shown first and the update request is posted afterwards; nothing here
     * waits for a reply, so the rows reflect the cache as it is at call time.
     */
    public void refresh() {
        loadAreaList();
        EventBus.getDefault().post(AppEvents.Event.REQUEST_AREA_LIST_UPDATE);
        mRootView.b();
    }

    public void loadAreaList(){
        List<AreaListData.ListBean> list = AreaCache.getAreaList();
        mList.clear();
        if(list != null && !list.isEmpty()){
            for (AreaListData.ListBean bean : list) {
                // checked is rewritten on every bean, not only set, so an area checked earlier is
                // cleared when the page name changes; a bean with a null id is never checked.
                bean.checked = bean.id != null && bean.id.equals(mRootView.getPageName());
                mList.add(bean);
            }
        }
        // When isEmpty() is true, an 'all' row without an id goes to index 0 and is checked only
        // when the page name is null or empty. Example: page name "" with cached areas A and B
        // gives [all (checked), A, B], while a page name equal to B's id gives [all, A, B
        // (checked)].
        if(mRootView.isEmpty()){ //all
            AreaListData.ListBean curBean = new AreaListData.ListBean();
            curBean.name = ResourceUtils.getString(R.string.all);
            if(TextUtils.isEmpty(mRootView.getPageName())){
                curBean.checked = true;
            }
            mList.add(0,curBean);
        }

        mAdapter.notifyDataSetChanged();
        // Once the 'all' row is added the list cannot be empty, so the empty state can appear only
        // when isEmpty() is false and the cache holds no areas.
        mRootView.getEmptyLayout().updateState(mList.isEmpty(),false,false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;

        // After this point loadAreaList and refresh must not be called, because mList and mAdapter
        // are null.
        this.mAdapter = null;
        this.mList = null;
    }
}
