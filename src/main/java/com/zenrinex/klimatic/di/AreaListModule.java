/*
 * Provides the PageContract view and model, plus an AreaChooseAdapter built over a list of
 * AreaListData.ListBean. The adapter is constructed over the list that provideAreaList returns
 * when injection wires one into the other.
 */
package com.zenrinex.klimatic.di;

import com.jess.arms.b.c.a_2;
import com.zenrinex.klimatic.mvp.model.AreaListModel;
import com.zenrinex.klimatic.mvp.model.entity.AreaListData;
import com.zenrinex.klimatic.contract.PageContract;
import com.zenrinex.klimatic.adapter.AreaChooseAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class AreaListModule {


    private PageContract.View View;

    public AreaListModule(PageContract.View view) {
        View = view;
    }

    @a_2
    @Provides
    PageContract.View getView() {
        return View;
    }


    @a_2
    @Provides
    PageContract.Model provideAreaListModel(AreaListModel model) {
        return model;
    }

    
    @a_2
    @Provides
    List<AreaListData.ListBean> provideAreaList() {
        // Returns a new empty ArrayList on each call, so the list starts with no items.
        return new ArrayList<>();
    }
    
    @a_2
    @Provides
    AreaChooseAdapter provideAreaAdapter(List<AreaListData.ListBean> items) {
        return new AreaChooseAdapter(items);
    }
}
