/*
 * Exposes the DeviceRenameContract.View given at construction, and a WorkModeModel as
 * DeviceRenameContract.Model, for injection.
 */
package com.zenrinex.klimatic.di;

import com.jess.arms.b.c.a_2;
import com.zenrinex.klimatic.mvp.model.WorkModeModel;
import com.zenrinex.klimatic.contract.DeviceRenameContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WorkModeModule {


    private DeviceRenameContract.View View;

    public WorkModeModule(DeviceRenameContract.View view) {
        View = view;
    }

    @a_2
    @Provides
    DeviceRenameContract.View getView() {
        return View;
    }


    @a_2
    @Provides
    DeviceRenameContract.Model provideWorkModeModel(WorkModeModel model) {
        // Returns the argument unchanged, only widening its static type to the contract interface.
        return model;
    }
}
