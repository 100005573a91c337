/*
 * Dagger module for the BlankContract screen: keeps the View passed to its constructor and exposes
 * it, plus MyQrcodeModel, as the contract's View and Model.
 */
package com.zenrinex.klimatic.di;

import com.jess.arms.b.c.a_2;
import com.zenrinex.klimatic.contract.BlankContract;
import com.zenrinex.klimatic.mvp.model.MyQrcodeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MyQrcodeModule {
    private BlankContract.View view;

    /**
     * 构建MyQrcodeModule时,将View的实现类传进来
     */
    public MyQrcodeModule(BlankContract.View view) {
        this.view = view;
    }

    @a_2
    @Provides
    BlankContract.View getView() {
        return view;
    }


    @a_2
    @Provides
    BlankContract.Model provideModel(MyQrcodeModel model) {
        // Returns the injected MyQrcodeModel as the Model type without changing it.
        return model;
    }


}
