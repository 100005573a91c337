/*
 * Handles the phone-based login calls for TokenContract. requestSmsCode passes a phone number to
 * sendCode and returns BaseJson. login passes a phone and a captcha to the service's login and
 * returns TokenData. Each method calls its endpoint immediately, wraps the returned Observable in
 * just and flattens it with an identity flatMap, so the caller sees the endpoint's own items and
 * errors.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.klimatic.contract.TokenContract;
import com.zenrinex.klimatic.mvp.model.api.ApiService;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.TokenData;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.b.c.a_2
public class LoginModel extends BaseModel implements TokenContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public LoginModel(com.jess.arms.d.j repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<TokenData> login(String phone, String captcha) {
        ApiService service = a.a(ApiService.class);
        return Observable
                .just(service.login(phone, captcha)).flatMap(new Function<Observable<TokenData>, ObservableSource<TokenData>>() {
                    @Override
                    public ObservableSource<TokenData> apply(@NonNull Observable<TokenData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown, then clears the injected Gson and Application.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> requestSmsCode(String phone) {
        ApiService service = a.a(ApiService.class);
        // Only the phone is sent to sendCode. Its BaseJson reply reaches the caller unchanged
        // through the identity flatMap.
        return Observable
                .just(service.sendCode(phone)).flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
