/*
 * Dagger module for the RoomOperateContract screen. It keeps the View given at construction and
 * provides that View, MyHomeModel as the Model, an empty HomeItem list, and a HomeItemAdapter over
 * that list.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.adapter.HomeItemAdapter;
import com.zenrinex.klimatic.contract.RoomOperateContract;
import com.zenrinex.klimatic.mvp.model.MyHomeModel;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.b.c.a_2;

import dagger.Module;
import dagger.Provides;

@Module
public class MyHomeModule {
    private RoomOperateContract.View view;

    /**
     * 构建MyHomeModule时,将View的实现类传进来
     */
    public MyHomeModule(RoomOperateContract.View view) {
        this.view = view;
    }

    @a_2
    @Provides
    RoomOperateContract.View getView() {
        return view;
    }


    @a_2
    @Provides
    RoomOperateContract.Model provideModel(MyHomeModel model) {
        return model;
    }


    @a_2
    @Provides
    List<HomeListData.HomeItem> provideItems() {
        // A new empty list per call, so the adapter starts empty.
        return new ArrayList<>();
    }

    @a_2
    @Provides
    HomeItemAdapter provideAdapter(List<HomeListData.HomeItem> items){
        // Reads the context from the stored View at provision time, so the module needs a non-null
        // View here or this throws NullPointerException.
        return new HomeItemAdapter(view.getContext(),items);
    }
}
