package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.RoomWindSpeedModel;
import com.zenrinex.klimatic.contract.DeviceDeleteContract;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the DeviceDeleteContract view and RoomWindSpeedModel for injection. The view is fixed at
 * construction.
 */
@Module
public class RoomWindSpeedModule {
    private DeviceDeleteContract.View2 view;

    public RoomWindSpeedModule(DeviceDeleteContract.View2 view) {
        this.view = view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    DeviceDeleteContract.View2 provideView() {
        return view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    DeviceDeleteContract.Model providePresenter(RoomWindSpeedModel model) {
        // RoomWindSpeedModel is exposed as DeviceDeleteContract.Model.
        return model;
    }
}
