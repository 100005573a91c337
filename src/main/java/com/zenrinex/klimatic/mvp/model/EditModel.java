/*
 * Has no request methods of its own: it satisfies EmptyContract.Model with only the base
 * repository manager plus an injected Gson and Application, and onDestroy clears those two after
 * the base teardown.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.klimatic.contract.EmptyContract;

import javax.inject.Inject;

@com.jess.arms.b.c.a_2
public class EditModel extends BaseModel implements EmptyContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public EditModel(com.jess.arms.d.j repositoryManager, Gson gson, Application application) {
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
