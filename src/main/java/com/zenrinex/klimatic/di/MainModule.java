package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.MainModel;
import com.zenrinex.klimatic.contract.UserInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    private UserInfoContract.View2 view;

    public MainModule(UserInfoContract.View2 view) {
        this.view = view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    UserInfoContract.View2 provideView() {
        return view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    UserInfoContract.Model providePresenter(MainModel model) {
        return model;
    }
}
