/*
 * Binds the MyRoomContract view and model for injection, and builds a MyRoomAdapter over a device
 * list. Unlike the list and model bindings, the adapter binding depends on the stored view, so it
 * cannot be resolved if the module was built with a null view.
 */
package com.zenrinex.klimatic.di;

import com.jess.arms.b.c.a_2;
import com.zenrinex.klimatic.mvp.model.MyRoomModel;
import com.zenrinex.klimatic.mvp.model.entity.MyRoomData;
import com.zenrinex.klimatic.contract.MyRoomContract;
import com.zenrinex.klimatic.adapter.MyRoomAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class MyRoomModule {


    private MyRoomContract.View View;

    public MyRoomModule(MyRoomContract.View view) {
        View = view;
    }

    @a_2
    @Provides
    MyRoomContract.View getView() {
        return View;
    }


    @a_2
    @Provides
    MyRoomContract.Model provideMyRoomModel(MyRoomModel model) {
        return model;
    }

    @a_2
    @Provides
    List<MyRoomData.DeviceInfo> provideDeviceList() {
        // Each call returns a new empty ArrayList.
        return new ArrayList<>();
    }

    @a_2
    @Provides
    MyRoomAdapter provideDeviceAdapter(List<MyRoomData.DeviceInfo> items) {
        // Reads View's context and owner flag once, at construction; View must be non-null.
        return new MyRoomAdapter(View.getContext(),items ,View.isOwner());
    }


}
