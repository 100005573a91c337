/*
 * Sends device commands for RoomDeviceContract. sendDeviceCommand hands a DeviceParam to
 * setDeviceProperty and returns the reply as Observable<BaseJson>. The Gson and Application
 * injected next to the repository manager are dropped by onDestroy.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.klimatic.contract.RoomDeviceContract;
import com.zenrinex.klimatic.mvp.model.api.ApiService;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.b.c.a_2
public class HotWaterModel extends BaseModel implements RoomDeviceContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public HotWaterModel(com.jess.arms.d.j repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson> sendDeviceCommand(DeviceParam param) {
        ApiService service = a.a(ApiService.class);
        // setDeviceProperty is called immediately. The identity flatMap subscribes to its
        // Observable when the result is subscribed to, then relays its items, completion or error.
        return Observable.just(service.setDeviceProperty(param)).flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
            @Override
            public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> observable) throws Exception {
                return observable;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears both injected fields after the base class tears down.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
