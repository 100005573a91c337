/*
 * Renames and deletes entries for RoomOperateContract through updateProjectName and
 * deleteProjectRel. Both methods call their endpoint immediately, wrap its Observable in just, and
 * flatten it with an identity flatMap to return BaseJson replies. The injected Gson and
 * Application are kept until onDestroy.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.klimatic.contract.RoomOperateContract;
import com.zenrinex.klimatic.mvp.model.api.ApiService;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.b.c.a_2
public class MyHomeModel extends BaseModel implements RoomOperateContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public MyHomeModel(com.jess.arms.d.j repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson> updateRoomName(String roomId, String name) {
        ApiService service = a.a(ApiService.class);
        // roomId and name go to updateProjectName in that order: updateRoomName("r1", "Den") calls
        // updateProjectName("r1", "Den").
        return Observable
                .just(service.updateProjectName(roomId, name)).flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<BaseJson> deleteRoom(String roomId) {
        ApiService service = a.a(ApiService.class);
        // Only roomId is sent. A null reply from deleteProjectRel would make just throw
        // NullPointerException at once, before anything is returned.
        return Observable
                .just(service.deleteProjectRel(roomId)).flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then both fields are nulled.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
