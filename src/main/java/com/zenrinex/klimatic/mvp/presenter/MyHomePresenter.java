/*
 * Backs the home management list. It keeps the HomeItem list that the injected HomeItemAdapter is
 * notified about, refills it from AreaCache, and sends rename and unbind requests for entries.
 * updateHomeList copies the cached home list into homeItems and updates the adapter and the empty
 * layout. refresh does the same and also posts REQUEST_HOME_LIST_UPDATE. The positions given to
 * getItem and unbindFamily index this same homeItems list, so they match the rows only until the
 * next updateHomeList.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.c.a_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.jess.arms.e.j;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.adapter.HomeItemAdapter;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.utils.AreaCache;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.contract.RoomOperateContract;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@a_2
public class MyHomePresenter extends BasePresenter<RoomOperateContract.Model, RoomOperateContract.View>
{
    private RxErrorHandler errorHandler;
    private Application application;
    /**
     * Both the adapter and the item list are injected, along with the usual model, view and
     * framework helpers.
     */
    @javax.inject.Inject
    public MyHomePresenter(RoomOperateContract.Model model, RoomOperateContract.View rootView
            , RxErrorHandler handler, Application application, c_2 appManager
            , e_2 imageLoader, HomeItemAdapter homeAdapter, List<HomeListData.HomeItem> homeItems)
    {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
        this.imageLoader = imageLoader;
        this.homeAdapter = homeAdapter;
        this.homeItems = homeItems;
    }
    private c_2 appManager;
    private e_2 imageLoader;
    private HomeItemAdapter homeAdapter;
    /**
     * Changed in place with clear and addAll, never reassigned, so the injected instance stays the
     * one in use until onDestroy nulls it.
     */
    private List<HomeListData.HomeItem> homeItems;

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
        this.homeAdapter = null;
        this.homeItems = null;
    }


    /**
     * Returns null for a position at or past the size; for example, pos 3 with three items gives
     * null. A negative pos is not checked and is passed on to List.get.
     */
    public HomeListData.HomeItem getItem(int pos){
        if(pos<homeItems.size()){
            return homeItems.get(pos);
        }
        return null;
    }
    /**
     * Deletes the family at pos on the server. On success it shows unbind_success through a(...)
     * and posts REQUEST_USERINFO_UPDATE instead of removing the entry from homeItems here.
     */
    public void unbindFamily(int pos) {
        HomeListData.HomeItem homeItem = getItem(pos);
        mModel.deleteRoom(homeItem.familyId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.c())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler)
                {
                    @Override
                    public void onNext(BaseJson response)
                    {
                        mRootView.b();
                        // A null or unsuccessful response only shows the error, so no update event
                        // is posted.
                        if(response==null||!response.isSuccess()){
                            ToastUtils.showError(response);
                            return;
                        }
                        mRootView.a(ResourceUtils.getString(R.string.unbind_success));
                        //请求更新用户信息
                        EventBus.getDefault().post(AppEvents.Event.REQUEST_USERINFO_UPDATE);
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        super.onError(t);
                        mRootView.b();
                        ToastUtils.showError((BaseJson) null);
                    }
                });
    }
    /**
     * Redraws from the cache as it is now, then posts REQUEST_HOME_LIST_UPDATE; b() is called
     * right away, without waiting on any request.
     */
    public void refresh() {
        updateHomeList();
        EventBus.getDefault().post(AppEvents.Event.REQUEST_HOME_LIST_UPDATE);
        mRootView.b();
    }

    public void updateHomeList() {
        // A null or empty cached list leaves homeItems empty, so true is passed as the first
        // argument to updateState.
        List<HomeListData.HomeItem> homeList = AreaCache.getHomeList();
        homeItems.clear();
        if(homeList!=null&&!homeList.isEmpty()){
            homeItems.addAll(homeList);
        }
        // The adapter is notified after every refill, including when the list ends up empty.
        homeAdapter.notifyDataSetChanged();
        mRootView.getEmptyLayout().updateState(homeItems.isEmpty(), false,false);
    }

    /**
     * Renames a family. On success save_success goes to a(...) and the view's onRoomChanged is
     * called, while a null or failed response only shows the error.
     */
    public void saveFamilyInfo(String familyId,String name) {
        mModel.updateRoomName(familyId,name)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.c())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler)
                {
                    @Override
                    public void onNext(BaseJson response)
                    {
                        mRootView.b();
                        if(response==null||!response.isSuccess()){
                            ToastUtils.showError(response);
                            return;
                        }
                        mRootView.a(ResourceUtils.getString(R.string.save_success));
                        mRootView.onRoomChanged();
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        super.onError(t);
                        mRootView.b();
                        ToastUtils.showError((BaseJson) null);
                    }
                });
    }
}
