package com.zenrinex.klimatic.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.klimatic.mvp.model.MyRoomModel;
import com.zenrinex.klimatic.mvp.model.entity.MyRoomData;
import com.zenrinex.klimatic.contract.MyRoomContract;
import com.zenrinex.klimatic.ui.view.adapter.DeviceAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class MyRoomModule {


    private MyRoomContract.View2 View;

    public MyRoomModule(MyRoomContract.View2 view) {
        View = view;
    }

    @ActivityScope
    @Provides
    MyRoomContract.View2 getView() {
        return View;
    }


    @ActivityScope
    @Provides
    MyRoomContract.Model provideMyRoomModel(MyRoomModel model) {
        return model;
    }

    /**
     * Scoped: the adapter and other injection points in this component share one list, empty at
     * start.
     */
    @ActivityScope
    @Provides
    List<MyRoomData.DeviceInfo> provideDeviceList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    DeviceAdapter provideDeviceAdapter(List<MyRoomData.DeviceInfo> items) {
        // Reads View's context and refreshing flag once, at construction; View must be non-null.
        return new DeviceAdapter(View.getContext(),items ,View.isRefreshing());
    }


}
