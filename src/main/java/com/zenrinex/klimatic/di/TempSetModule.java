/*
 * Dagger module for the DeviceUnbindContract screen: holds the View handed to its constructor and
 * exposes it, plus TempSetModel, as the contract's View and Model.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.DeviceUnbindContract;
import com.zenrinex.klimatic.mvp.model.TempSetModel;

import com.jess.arms.b.c.a_2;

import dagger.Module;
import dagger.Provides;

@Module
public class TempSetModule {
    private DeviceUnbindContract.View view;

    /**
     * 构建TempSetModule时,将View的实现类传进来
     */
    public TempSetModule(DeviceUnbindContract.View view) {
        this.view = view;
    }

    @a_2
    @Provides
    DeviceUnbindContract.View getView() {
        return view;
    }


    @a_2
    @Provides
    DeviceUnbindContract.Model provideModel(TempSetModel model) {
        // Hands back the injected TempSetModel as the Model type unchanged.
        return model;
    }


}
