package com.zenrinex.klimatic.di;

import com.jess.arms.di.scope.ActivityScope;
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


    private PageContract.View2 View;

    public AreaListModule(PageContract.View2 view) {
        View = view;
    }

    @ActivityScope
    @Provides
    PageContract.View2 getView() {
        return View;
    }


    /**
     * Binds AreaListModel to PageContract.Model; Dagger needs a binding for AreaListModel itself.
     */
    @ActivityScope
    @Provides
    PageContract.Model provideAreaListModel(AreaListModel model) {
        return model;
    }

    
    /**
     * Scoped, so AreaChooseAdapter and any other injection point in this component share this
     * list, empty at first.
     */
    @ActivityScope
    @Provides
    List<AreaListData.ListBean> provideAreaList() {
        return new ArrayList<>();
    }
    
    @ActivityScope
    @Provides
    AreaChooseAdapter provideAreaAdapter(List<AreaListData.ListBean> items) {
        return new AreaChooseAdapter(items);
    }
}
