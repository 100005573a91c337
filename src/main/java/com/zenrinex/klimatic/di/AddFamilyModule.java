/*
 * Binds the FamilyContract.View given at construction and exposes an AddFamilyModel as
 * FamilyContract.Model for injection.
 */
package com.zenrinex.klimatic.di;

import com.jess.arms.b.c.a_2;
import com.zenrinex.klimatic.mvp.model.AddFamilyModel;
import com.zenrinex.klimatic.contract.FamilyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AddFamilyModule {


    private FamilyContract.View View;

    public AddFamilyModule(FamilyContract.View view) {
        View = view;
    }

    @a_2
    @Provides
    FamilyContract.View getView() {
        return View;
    }


    @a_2
    @Provides
    FamilyContract.Model provideAddFamilyModel(AddFamilyModel model) {
        // Returns the argument unchanged; it only widens its static type to the contract
        // interface.
        return model;
    }
}
