/*
 * Backs HomeInfoContract with three ApiService calls: renaming through changeProject, deleting
 * through deleteFamily and loading through getFamilyList. Each method invokes its endpoint as soon
 * as it is called, wraps that endpoint's Observable in just and flattens it with an identity
 * flatMap. Callers therefore receive the endpoint's own items and errors. The injected Gson and
 * Application are kept only until onDestroy sets them to null.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.klimatic.contract.HomeInfoContract;
import com.zenrinex.klimatic.mvp.model.api.ApiService;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.HomeInfoData;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.b.c.a_2
public class HomeInfoModel extends BaseModel implements HomeInfoContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public HomeInfoModel(com.jess.arms.d.j repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson> updateHomeInfo(String roomId, String name) {
        ApiService service = a.a(ApiService.class);
        // roomId and name go to changeProject in that order. Swapping the arguments would send the
        // name in the identifier slot.
        return Observable
                .just(service.changeProject(roomId, name)).flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<BaseJson> deleteHome(String roomId) {
        ApiService service = a.a(ApiService.class);
        // deleteFamily runs at call time. A null reply makes Observable.just throw
        // NullPointerException before any Observable is returned.
        return Observable
                .just(service.deleteFamily(roomId)).flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<HomeInfoData> getHomeInfo(String projectId) {
        ApiService service = a.a(ApiService.class);
        // projectId is passed to getFamilyList. The single item emitted by just is that endpoint's
        // Observable<HomeInfoData>, which flatMap subscribes to and relays.
        return Observable.just(service.getFamilyList(projectId)).flatMap(new Function<Observable<HomeInfoData>, ObservableSource<HomeInfoData>>() {
            @Override
            public ObservableSource<HomeInfoData> apply(@NonNull Observable<HomeInfoData> observable) throws Exception {
                return observable;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then both injected fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
