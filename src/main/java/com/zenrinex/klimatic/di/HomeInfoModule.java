/*
 * Dagger module for HomeInfoContract: holds the constructor's view, binds HomeInfoModel as the
 * model, supplies a new empty HomeMember list, and builds a HomeMemberAdapter from the view's
 * context and a list.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.HomeInfoModel;
import com.zenrinex.klimatic.mvp.model.entity.HomeInfoData.HomeMember;
import com.zenrinex.klimatic.contract.HomeInfoContract;
import com.zenrinex.klimatic.adapter.HomeMemberAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeInfoModule {
    private HomeInfoContract.View view;

    public HomeInfoModule(HomeInfoContract.View view) {
        this.view = view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    HomeInfoContract.View provideView() {
        return view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    HomeInfoContract.Model providePresenter(HomeInfoModel model) {
        return model;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    List<HomeMember> provideHomeMembers(){
        // A new empty list per call; the adapter gets whichever list instance is passed in.
        return new ArrayList<>();
    }

    @com.jess.arms.b.c.a_2
    @Provides
    HomeMemberAdapter provideAdapter(List<HomeMember> list){
        // A null view throws NullPointerException here at view.getContext().
        return new HomeMemberAdapter(view.getContext(),list);
    }
}
