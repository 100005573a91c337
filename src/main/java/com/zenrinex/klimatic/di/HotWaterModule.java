/*
 * Dagger module for the hot-water screen: holds the View passed to its constructor and exposes it,
 * plus HotWaterModel, as the RoomDeviceContract pair.
 */
package com.zenrinex.klimatic.di;

import com.jess.arms.b.c.a_2;
import com.zenrinex.klimatic.contract.RoomDeviceContract;
import com.zenrinex.klimatic.mvp.model.HotWaterModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HotWaterModule {
    private RoomDeviceContract.View view;

    /**
     * 构建HotWaterModule时,将View的实现类传进来
     */
    public HotWaterModule(RoomDeviceContract.View view) {
        this.view = view;
    }

    @a_2
    @Provides
    RoomDeviceContract.View getView() {
        return view;
    }


    @a_2
    @Provides
    RoomDeviceContract.Model provideModel(HotWaterModel model) {
        // Returns the injected HotWaterModel as the Model type without changing it.
        return model;
    }


}
