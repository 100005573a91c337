/*
 * Dagger module for PermissionContract that holds the constructor's view and supplies it, the
 * injected SplashModel as the model, and RxPermissions built from the view's activity.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.SplashModel;
import com.zenrinex.klimatic.contract.PermissionContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {
    private PermissionContract.View view;

    public SplashModule(PermissionContract.View view) {
        this.view = view;
    }

    /**
     * automatic permission
     */
    @com.jess.arms.b.c.a_2
    @Provides
    RxPermissions provideRxPermissions() {
        // Creates a new RxPermissions per call from view.getActivity(); a null view throws
        // NullPointerException here.
        return new RxPermissions(view.getActivity());
    }

    /**
     * automatic view
     */
    @com.jess.arms.b.c.a_2
    @Provides
    PermissionContract.View provideView() {
        return view;
    }

    /**
     * automatic model by dagger2
     */
    @com.jess.arms.b.c.a_2
    @Provides
    PermissionContract.Model providePresenter(SplashModel model) {
        return model;
    }
}
