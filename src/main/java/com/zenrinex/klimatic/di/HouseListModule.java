/*
 * Dagger module for the house-list screen. It keeps the View passed in at construction and
 * provides that View, an empty HomeItem list, a HouseChooseAdapter over that list, and
 * HouseListModel as the Model.
 */
package com.zenrinex.klimatic.di;

import com.jess.arms.b.c.a_2;
import com.zenrinex.klimatic.adapter.HouseChooseAdapter;
import com.zenrinex.klimatic.contract.LayoutContract;
import com.zenrinex.klimatic.mvp.model.HouseListModel;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class HouseListModule {
    private LayoutContract.View view;

    /**
     * 构建HouseListModule时,将View的实现类传进来
     */
    public HouseListModule(LayoutContract.View view) {
        this.view = view;
    }

    @a_2
    @Provides
    LayoutContract.View getView() {
        return view;
    }


    @a_2
    @Provides
    HouseChooseAdapter provideAdapter(List<HomeListData.HomeItem> items) {
        // The adapter is built over whichever list the component supplies for this binding, which
        // here comes from provideItems.
        return new HouseChooseAdapter(items);
    }

    @a_2
    @Provides
    List<HomeListData.HomeItem> provideItems() {
        // Returns a new empty list on each call, so the adapter starts with no items.
        return new ArrayList<>();
    }

    @a_2
    @Provides
    LayoutContract.Model provideModel(HouseListModel model) {
        return model;
    }


}
