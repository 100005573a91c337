/*
 * Supplies the upgrade check for UpgradeContract. getUpgrade asks ApiService for upgrade data at a
 * fixed address and hands the reply back as an Observable<UpgradeData>. The Gson and Application
 * injected with the repository manager are kept in fields until onDestroy clears them.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.klimatic.contract.UpgradeContract;
import com.zenrinex.klimatic.mvp.model.api.ApiService;
import com.zenrinex.klimatic.mvp.model.entity.UpgradeData;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@com.jess.arms.b.c.a_2
public class AboutModel extends BaseModel implements UpgradeContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public AboutModel(com.jess.arms.d.j repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<UpgradeData> getUpgrade() {
        // The service is looked up again on every getUpgrade call rather than kept in a field.
        ApiService service = a.a(ApiService.class);
        // checkUpgrade runs while getUpgrade executes, before anyone subscribes. just wraps its
        // Observable and the identity flatMap unwraps it, so subscribers see UpgradeData items
        // directly.
        return Observable
                .just(service.checkUpgrade("https://updates.vendor.example/version/android/app")).flatMap(new Function<Observable<UpgradeData>, ObservableSource<UpgradeData>>() {
                    @Override
                    public ObservableSource<UpgradeData> apply(@NonNull Observable<UpgradeData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then both injected references are set to null, so they read as
        // null after onDestroy.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
