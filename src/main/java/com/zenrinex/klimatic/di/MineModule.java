/*
 * Dagger module for the ServicePhoneContract screen: holds the View passed in at construction and
 * exposes it, plus MineModel, as the contract's View and Model.
 */
package com.zenrinex.klimatic.di;

import com.jess.arms.b.c.a_2;
import com.zenrinex.klimatic.contract.ServicePhoneContract;
import com.zenrinex.klimatic.mvp.model.MineModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {
    private ServicePhoneContract.View view;

    /**
     * 构建MineModule时,将View的实现类传进来
     */
    public MineModule(ServicePhoneContract.View view) {
        this.view = view;
    }

    @a_2
    @Provides
    ServicePhoneContract.View getView() {
        return view;
    }


    @a_2
    @Provides
    ServicePhoneContract.Model provideModel(MineModel model) {
        // Hands back the injected MineModel as the Model type unchanged.
        return model;
    }


}
