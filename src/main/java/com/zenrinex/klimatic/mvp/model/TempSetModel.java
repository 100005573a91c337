/*
 * Model whose unbindDevice passes a DeviceParam to setDeviceProperty on the object returned by
 * a.a(ApiService.class) and returns the resulting BaseJson stream. The injected Gson and
 * Application are held until onDestroy clears them.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.d.j;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.klimatic.contract.DeviceUnbindContract;
import com.zenrinex.klimatic.mvp.model.api.ApiService;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@com.jess.arms.b.c.a_2
public class TempSetModel extends BaseModel implements DeviceUnbindContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public TempSetModel(j repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson> unbindDevice(DeviceParam param) {
        // The request is obtained as soon as unbindDevice runs, because Observable.just evaluates
        // its argument at once; flatMap with an identity function then subscribes to that inner
        // Observable, so callers receive a flat stream of BaseJson items.
        return Observable.just(a.a(ApiService.class).setDeviceProperty(param))
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After the superclass cleanup, the two injected references are nulled so the model no
        // longer holds them.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
