/*
 * Dagger module that binds DeviceDeleteContract: provideView() returns the view passed to the
 * constructor, and providePresenter() returns the injected RoomWindSpeedModel as
 * DeviceDeleteContract.Model.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.RoomWindSpeedModel;
import com.zenrinex.klimatic.contract.DeviceDeleteContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RoomWindSpeedModule {
    private DeviceDeleteContract.View view;

    public RoomWindSpeedModule(DeviceDeleteContract.View view) {
        this.view = view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    DeviceDeleteContract.View provideView() {
        return view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    DeviceDeleteContract.Model providePresenter(RoomWindSpeedModel model) {
        return model;
    }
}
