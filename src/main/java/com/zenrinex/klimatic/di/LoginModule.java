/*
 * Dagger module for TokenContract that keeps the constructor's view, returns it from
 * provideView(), binds LoginModel as the model, and creates RxPermissions from the view's
 * activity.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.LoginModel;
import com.zenrinex.klimatic.contract.TokenContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private TokenContract.View view;

    public LoginModule(TokenContract.View view) {
        this.view = view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    TokenContract.View provideView() {
        return view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    TokenContract.Model providePresenter(LoginModel model) {
        return model;
    }

    /**
     * automatic permission
     */
    @com.jess.arms.b.c.a_2
    @Provides
    RxPermissions provideRxPermissions() {
        // Builds a new RxPermissions on each call from view.getActivity(), so a null view throws
        // NullPointerException here.
        return new RxPermissions(view.getActivity());
    }
}
