/*
 * Sends family create and edit requests for FamilyContract. Both methods pass a FamilyParam to
 * ApiService and return the reply as an Observable<BaseJson>. Each call takes the same path: get
 * the service, invoke the endpoint at once, wrap the returned Observable with just, then flatten
 * it back with an identity flatMap. The injected Gson and Application references are held until
 * onDestroy.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.klimatic.contract.FamilyContract;
import com.zenrinex.klimatic.mvp.model.api.ApiService;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.request.FamilyParam;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.b.c.a_2
public class AddFamilyModel extends BaseModel implements FamilyContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public AddFamilyModel(com.jess.arms.d.j repositoryManager, Gson gson, Application application) {
        // The repository manager goes to BaseModel, and Gson and Application are kept in this
        // model's own fields.
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson> addFamily(FamilyParam param) {
        // param goes to the service as given, and this method adds no checks of its own.
        ApiService service = a.a(ApiService.class);
        // The outer Observable emits exactly one inner Observable, which flatMap subscribes to.
        // The result therefore emits the same items, completion and error as the Observable from
        // service.addFamily.
        return Observable
                .just(service.addFamily(param)).flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<BaseJson> editFamily(FamilyParam param) {
        ApiService service = a.a(ApiService.class);
        // Same shape as addFamily: editFamily runs at call time and its Observable is passed
        // through unchanged.
        return Observable
                .just(service.editFamily(param)).flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown, then drops both injected references.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
