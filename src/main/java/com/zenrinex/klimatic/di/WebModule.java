/*
 * Dagger module for the PlaceholderContract screen: keeps the View passed in at construction and
 * exposes it, plus WebModel, as the contract's View and Model.
 */
package com.zenrinex.klimatic.di;

import com.jess.arms.b.c.a_2;
import com.zenrinex.klimatic.contract.PlaceholderContract;
import com.zenrinex.klimatic.mvp.model.WebModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WebModule {
    private PlaceholderContract.View view;

    /**
     * 构建WebModule时,将View的实现类传进来
     */
    public WebModule(PlaceholderContract.View view) {
        this.view = view;
    }

    @a_2
    @Provides
    PlaceholderContract.View getView() {
        return view;
    }


    @a_2
    @Provides
    PlaceholderContract.Model provideModel(WebModel model) {
        // Returns the injected WebModel as the Model type without changing it.
        return model;
    }


}
