/*
 * Covers ServicePhoneContract. getServicePhone loads ServicePhoneData, and updateServicePhone
 * returns the reply of the service's logout call as Observable<BaseJson>. Both methods invoke
 * their endpoint while they run, wrap its Observable in just and flatten it with an identity
 * flatMap. onDestroy releases the injected Gson and Application.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.klimatic.contract.ServicePhoneContract;
import com.zenrinex.klimatic.mvp.model.api.ApiService;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.ServicePhoneData;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.b.c.a_2
public class MineModel extends BaseModel implements ServicePhoneContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public MineModel(com.jess.arms.d.j repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson> updateServicePhone() {
        ApiService service = a.a(ApiService.class);
        // The request made here is logout, and its BaseJson reply is what the caller of
        // updateServicePhone receives.
        return Observable.just(service.logout())
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ServicePhoneData> getServicePhone() {
        ApiService service = a.a(ApiService.class);
        // No input is needed. The ServicePhoneData emitted by the endpoint is relayed unchanged.
        return Observable.just(service.getServicePhone())
                .flatMap(new Function<Observable<ServicePhoneData>, ObservableSource<ServicePhoneData>>() {
                    @Override
                    public ObservableSource<ServicePhoneData> apply(@NonNull Observable<ServicePhoneData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears both injected references after the base teardown.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
