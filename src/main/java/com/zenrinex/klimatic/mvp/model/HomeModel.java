/*
 * Gives HomePageContract its device binding, home page loading and project switching. bindDevice
 * and getHomePage reach setDeviceProperty and getHomeDeviceData, and changeProject forwards its
 * two strings unchanged. All three share one pattern: call the endpoint while the method runs,
 * wrap its Observable with just, and unwrap it with an identity flatMap. onDestroy sits between
 * the request methods and clears the injected Gson and Application.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.klimatic.contract.HomePageContract;
import com.zenrinex.klimatic.mvp.model.api.ApiService;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.HomePageData;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.b.c.a_2
public class HomeModel extends BaseModel implements HomePageContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public HomeModel(com.jess.arms.d.j repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson> bindDevice(DeviceParam projectId) {
        ApiService service = a.a(ApiService.class);
        // The DeviceParam argument goes unchanged to setDeviceProperty, the same endpoint
        // HotWaterModel and HouseModel use for device updates.
        return Observable.just(service.setDeviceProperty(projectId)).flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
            @Override
            public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> observable) throws Exception {
                return observable;
            }
        });
    }

    @Override
    public Observable<HomePageData> getHomePage(String projectId, String type) {
        ApiService service = a.a(ApiService.class);
        // The arguments are passed by position: getHomePage(p, t) calls getHomeDeviceData(p, t).
        return Observable.just(service.getHomeDeviceData(projectId, type)).flatMap(new Function<Observable<HomePageData>, ObservableSource<HomePageData>>() {
            @Override
            public ObservableSource<HomePageData> apply(@NonNull Observable<HomePageData> observable) throws Exception {
                return observable;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the injected references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> changeProject(String projectId, String deviceId) {
        ApiService service = a.a(ApiService.class);
        // deviceId fills changeProject's second argument, the slot that
        // HomeInfoModel.updateHomeInfo fills with a name.
        return Observable.just(service.changeProject(projectId, deviceId)).flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
            @Override
            public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> observable) throws Exception {
                return observable;
            }
        });
    }
}
