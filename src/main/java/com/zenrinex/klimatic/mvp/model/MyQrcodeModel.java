/*
 * Has no request methods of its own: it satisfies BlankContract.Model with only the base
 * repository manager plus an injected Gson and Application, and onDestroy clears those two after
 * the base teardown.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.klimatic.contract.BlankContract;

import javax.inject.Inject;

@com.jess.arms.b.c.a_2
public class MyQrcodeModel extends BaseModel implements BlankContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public MyQrcodeModel(com.jess.arms.d.j repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
