/*
 * Dagger module that stores the EmptyContract.View passed to its constructor and returns it from
 * provideView(), and binds the injected EditModel as EmptyContract.Model in providePresenter().
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.EditModel;
import com.zenrinex.klimatic.contract.EmptyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EditModule {
    private EmptyContract.View view;

    public EditModule(EmptyContract.View view) {
        this.view = view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    EmptyContract.View provideView() {
        return view;
    }


    @com.jess.arms.b.c.a_2
    @Provides
    EmptyContract.Model providePresenter(EditModel model) {
        return model;
    }
}
