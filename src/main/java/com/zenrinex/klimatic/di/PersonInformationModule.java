/*
 * Dagger module for PersonInfoContract: its constructor stores the view that provideView()
 * returns, and providePresenter() binds the injected PersonInformationModel as
 * PersonInfoContract.Model by returning it unchanged.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.PersonInformationModel;
import com.zenrinex.klimatic.contract.PersonInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonInformationModule {
    private PersonInfoContract.View view;

    public PersonInformationModule(PersonInfoContract.View view) {
        this.view = view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    PersonInfoContract.View provideView() {
        return view;
    }


    @com.jess.arms.b.c.a_2
    @Provides
    PersonInfoContract.Model providePresenter(PersonInformationModel model) {
        return model;
    }
}
