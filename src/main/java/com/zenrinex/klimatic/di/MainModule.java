/*
 * Dagger module for UserInfoContract that keeps the view given to its constructor, returns it from
 * provideView(), and binds the injected MainModel as the model in providePresenter().
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.MainModel;
import com.zenrinex.klimatic.contract.UserInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    private UserInfoContract.View view;

    public MainModule(UserInfoContract.View view) {
        this.view = view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    UserInfoContract.View provideView() {
        return view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    UserInfoContract.Model providePresenter(MainModel model) {
        return model;
    }
}
