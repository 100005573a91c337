/*
 * Loads the user-level data behind UserInfoContract: the project list, the current member's
 * project, the areas of one project and the user profile. Three of the methods take no arguments,
 * and getAreaList alone needs a projectId. Each one calls its ApiService endpoint while it runs,
 * wraps the returned Observable in just and unwraps it with an identity flatMap. Every result
 * therefore emits the endpoint's own items and errors. Gson and Application, injected with the
 * repository manager, are cleared by onDestroy.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.klimatic.contract.UserInfoContract;
import com.zenrinex.klimatic.mvp.model.api.ApiService;
import com.zenrinex.klimatic.mvp.model.entity.AreaListData;
import com.zenrinex.klimatic.mvp.model.entity.CurrentProjectData;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;
import com.zenrinex.klimatic.mvp.model.entity.UserInfo;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.b.c.a_2
public class MainModel extends BaseModel implements UserInfoContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public MainModel(com.jess.arms.d.j repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<HomeListData> getHomeList() {
        ApiService service = a.a(ApiService.class);
        // HomeListData here is whatever getProjectList emits, relayed item by item.
        return Observable
                .just(service.getProjectList())
                .flatMap
                        (new Function<Observable<HomeListData>, ObservableSource<HomeListData>>() {
                            @Override
                            public ObservableSource<HomeListData> apply(@NonNull Observable<HomeListData> observable) throws Exception {
                                return observable;
                            }
                        });
    }

    @Override
    public Observable<CurrentProjectData> getCurrentProject() {
        ApiService service = a.a(ApiService.class);
        // The CurrentProjectData type follows from getCurrentMember's return type, which the
        // flatMap function is typed against.
        return Observable
                .just(service.getCurrentMember())
                .flatMap(new Function<Observable<CurrentProjectData>, ObservableSource<CurrentProjectData>>() {
                    @Override
                    public ObservableSource<CurrentProjectData> apply(@NonNull Observable<CurrentProjectData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<AreaListData> getAreaList(String projectId) {
        ApiService service = a.a(ApiService.class);
        // projectId is forwarded as is to getAreaList.
        return Observable.just(service.getAreaList(projectId))
                .flatMap(new Function<Observable<AreaListData>, ObservableSource<AreaListData>>() {
                    @Override
                    public ObservableSource<AreaListData> apply(@NonNull Observable<AreaListData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<UserInfo> getUserInfo() {
        ApiService service = a.a(ApiService.class);
        // The outer just emits once, so flatMap merges exactly one inner source. The result
        // completes when getUserInfo's Observable completes.
        return Observable.just(service.getUserInfo())
                .flatMap(new Function<Observable<UserInfo>, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(@NonNull Observable<UserInfo> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before both fields are set to null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
