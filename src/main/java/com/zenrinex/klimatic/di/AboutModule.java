/*
 * Holds the UpgradeContract.View passed at construction and exposes it, together with an
 * AboutModel as UpgradeContract.Model, as injectable bindings.
 */
package com.zenrinex.klimatic.di;

import com.jess.arms.b.c.a_2;
import com.zenrinex.klimatic.mvp.model.AboutModel;
import com.zenrinex.klimatic.contract.UpgradeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AboutModule {


    private UpgradeContract.View View;

    /**
     * The view is stored as given, so a null here only surfaces when
     * AboutViewContractFactory.get() checks it.
     */
    public AboutModule(UpgradeContract.View view) {
        View = view;
    }

    @a_2
    @Provides
    UpgradeContract.View getView() {
        return View;
    }


    @a_2
    @Provides
    UpgradeContract.Model provideAboutModel(AboutModel model) {
        return model;
    }
}
