/*
 * Model with no requests of its own: it only keeps the injected Gson and Application and releases
 * them in onDestroy.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.d.j;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.klimatic.contract.PermissionContract;

import javax.inject.Inject;

@com.jess.arms.b.c.a_2
public class SplashModel extends BaseModel implements PermissionContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public SplashModel(j repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Super's teardown runs first, and then both references are set to null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
