/*
 * Serves PanelContract. updateDevice forwards a DeviceParam to setDeviceProperty, and getPanelList
 * fetches PanelListData for a project and area pair. Both methods build their result the same way:
 * they call the endpoint as soon as the method runs, wrap its Observable with just, and flatten it
 * through an identity flatMap. The injected Gson and Application are released in onDestroy.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.klimatic.contract.PanelContract;
import com.zenrinex.klimatic.mvp.model.api.ApiService;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.PanelListData;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.b.c.a_2
public class HouseModel extends BaseModel implements PanelContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public HouseModel(com.jess.arms.d.j repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson> updateDevice(DeviceParam param) {
        ApiService service = a.a(ApiService.class);
        // If setDeviceProperty returned null, Observable.just would throw NullPointerException
        // right here. The caller would get an exception instead of an error emission.
        return Observable
                .just(service.setDeviceProperty(param))
                .flatMap
                        (new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                            @Override
                            public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> observable) throws Exception {
                                return observable;
                            }
                        });
    }

    @Override
    public Observable<PanelListData> getPanelList(String projectId, String areaId) {
        ApiService service = a.a(ApiService.class);
        // projectId comes before areaId: getPanelList("p1", "a2") calls service.getPanelList("p1",
        // "a2").
        return Observable
                .just(service.getPanelList(projectId, areaId))
                .flatMap
                        (new Function<Observable<PanelListData>, ObservableSource<PanelListData>>() {
                            @Override
                            public ObservableSource<PanelListData> apply(@NonNull Observable<PanelListData> observable) throws Exception {
                                return observable;
                            }
                        });
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then both references are nulled.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
