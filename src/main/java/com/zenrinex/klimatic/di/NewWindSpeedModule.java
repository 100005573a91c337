/*
 * Exposes the DeviceControlContract.View passed at construction, and a NewWindSpeedModel as
 * DeviceControlContract.Model, for injection.
 */
package com.zenrinex.klimatic.di;

import com.jess.arms.b.c.a_2;
import com.zenrinex.klimatic.mvp.model.NewWindSpeedModel;
import com.zenrinex.klimatic.contract.DeviceControlContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NewWindSpeedModule {


    private DeviceControlContract.View View;

    /**
     * The view is kept as given, and getView returns that same reference on every call.
     */
    public NewWindSpeedModule(DeviceControlContract.View view) {
        View = view;
    }

    @a_2
    @Provides
    DeviceControlContract.View getView() {
        return View;
    }


    @a_2
    @Provides
    DeviceControlContract.Model provideNewWindSpeedModel(NewWindSpeedModel model) {
        return model;
    }
}
