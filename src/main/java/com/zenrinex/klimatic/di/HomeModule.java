/*
 * Dagger module for the home page: keeps the View handed in at construction and exposes it, plus
 * HomeModel, as the contract's View and Model.
 */
package com.zenrinex.klimatic.di;

import com.jess.arms.b.c.a_2;
import com.zenrinex.klimatic.contract.HomePageContract;
import com.zenrinex.klimatic.mvp.model.HomeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {
    private HomePageContract.View view;

    /**
     * 构建HomeModule时,将View的实现类传进来
     */
    public HomeModule(HomePageContract.View view) {
        this.view = view;
    }

    @a_2
    @Provides
    HomePageContract.View getView() {
        return view;
    }


    @a_2
    @Provides
    HomePageContract.Model provideModel(HomeModel model) {
        // Only a widening: the injected HomeModel is returned as the Model type.
        return model;
    }



}
