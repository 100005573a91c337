/*
 * Backs the room screen: it loads a project's area and device entries, flattens them into one list
 * for the injected MyRoomAdapter, and saves a room name. requestRoomList replaces deviceList with
 * the flattened result, where each area entry is flagged isArea and followed by its devices, then
 * refreshes the adapter and the empty layout. getDevice looks up rows of that same list by
 * position, and saveRoom reports success to the view through onRoomSaved.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.c.a_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.jess.arms.e.j;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.adapter.MyRoomAdapter;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.contract.MyRoomContract;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.MyRoomData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@a_2
public class MyRoomPresenter extends BasePresenter<MyRoomContract.Model, MyRoomContract.View>
{
    private RxErrorHandler errorHandler;
    private Application application;
    @javax.inject.Inject
    public MyRoomPresenter(MyRoomContract.Model model, MyRoomContract.View rootView
            , RxErrorHandler handler, Application application, c_2 appManager
            , e_2 imageLoader, MyRoomAdapter roomAdapter, List<MyRoomData.DeviceInfo> deviceList)
    {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
        this.imageLoader = imageLoader;
        this.roomAdapter = roomAdapter;
        this.deviceList = deviceList;
    }
    private c_2 appManager;
    private e_2 imageLoader;

    private MyRoomAdapter roomAdapter;
    /**
     * Changed only in place with clear and addAll, so the instance given to the constructor stays
     * the one in use.
     */
    private List<MyRoomData.DeviceInfo> deviceList;

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
        this.roomAdapter = null;
        this.deviceList = null;
    }


    /**
     * Sends the id and name. Only a non-null successful response shows save_success and calls
     * onRoomSaved, so the view is not told of a save the server rejected.
     */
    public void saveRoom(String id,String name) {
        mModel.saveRoom(id,name)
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
                        mRootView.onRoomSaved();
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

    public void requestRoomList(String id) {
        mModel.getMyRoomList(id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // c() is called only while the list is empty, which is on the first load; a
                    // reload over existing rows skips it.
                    if(deviceList.size()==0){
                        mRootView.c();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyRoomData>(errorHandler)
                {
                    @Override
                    public void onNext(MyRoomData responseJSON)
                    {
                        // On a null or unsuccessful response the old rows are kept and only the
                        // error is shown. The b() call and the empty-state update below run in
                        // both branches.
                        if(responseJSON==null||!responseJSON.isSuccess()){
                            ToastUtils.showError(responseJSON);
                        }else {
                            deviceList.clear();
                            // A successful response with a null result leaves the list cleared, so
                            // updateState receives true as its first argument.
                            if(null!=responseJSON.result){
                                deviceList.addAll(flattenDevices(responseJSON.result));
                            }
                            roomAdapter.notifyDataSetChanged();
                        }
                        mRootView.b();
                        mRootView.getEmptyLayout().updateState(deviceList.isEmpty(), false,false);
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        super.onError(t);
                        mRootView.b();
                        ToastUtils.showError((BaseJson) null);
                        // On error the existing rows stay, and the second argument to updateState
                        // is true here, while the onNext path passes false.
                        mRootView.getEmptyLayout().updateState(deviceList.isEmpty(), true,false);
                    }
                });
    }

    /**
     * Builds one flat list in display order. For example, area A with devices d1 and d2 plus area
     * B with none gives [A, d1, d2, B], with A and B marked isArea. Null areas are skipped,
     * entries inside deviceVoList are added as they are, and the area objects are changed in place
     * rather than copied.
     */
    private List<MyRoomData.DeviceInfo> flattenDevices(List<MyRoomData.DeviceInfo> list) {
        List<MyRoomData.DeviceInfo> result = new ArrayList<>();
        for(MyRoomData.DeviceInfo info:list){
            if(info==null){
                continue;
            }
            info.isArea = true;
            result.add(info);
            if(info.deviceVoList!=null&&!info.deviceVoList.isEmpty()){
                result.addAll(info.deviceVoList);
            }
        }
        return result;
    }

    /**
     * Uses the same bound rule as the home list: a position at or past the size returns null, and
     * a negative one is passed on to List.get.
     */
    public MyRoomData.DeviceInfo getDevice(int position) {
        if(position<deviceList.size()){
            return deviceList.get(position);
        }
        return null;
    }
}
