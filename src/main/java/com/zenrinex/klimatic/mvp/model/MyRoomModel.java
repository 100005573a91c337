/*
 * Reads and writes room data for MyRoomContract through ApiService, returning MyRoomData for a
 * list and BaseJson for a save. Both methods invoke their endpoint as soon as they run. Each
 * returns an Observable that relays that endpoint's items and errors. onDestroy clears the
 * injected Gson and Application after the base teardown.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.klimatic.contract.MyRoomContract;
import com.zenrinex.klimatic.mvp.model.api.ApiService;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.MyRoomData;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Model for MyRoomContract: lists rooms through getDeviceList and renames them through
 * updateDeviceName.
 */
@com.jess.arms.b.c.a_2
public class MyRoomModel extends BaseModel implements MyRoomContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public MyRoomModel(com.jess.arms.d.j repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<MyRoomData> getMyRoomList(String roomId) {
        ApiService service = a.a(ApiService.class);
        // getDeviceList runs at call time. flatMap with an identity function flattens the nested
        // Observable<MyRoomData>.
        return Observable
                .just(service.getDeviceList(roomId)).flatMap(new Function<Observable<MyRoomData>, ObservableSource<MyRoomData>>() {
                    @Override
                    public ObservableSource<MyRoomData> apply(@NonNull Observable<MyRoomData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<BaseJson> saveRoom(String roomId, String roomName) {
        ApiService service = a.a(ApiService.class);
        // roomId then roomName go to updateDeviceName: saveRoom("r1", "Kitchen") calls
        // updateDeviceName("r1", "Kitchen"). The identity flatMap then relays that call's
        // BaseJson.
        return Observable
                .just(service.updateDeviceName(roomId, roomName)).flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Both injected fields are set to null after the base class's own teardown.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
