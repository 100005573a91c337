/*
 * Declares a component built from MyRoomModule with a com.jess.arms.b.a.a_2 dependency, whose
 * single method injects a MyRoomActivity.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.MyRoomModule;
import com.zenrinex.klimatic.mvp.ui.activity.MyRoomActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = MyRoomModule.class)
public interface MyRoomInjector {
    void injectMyRoomActivity(MyRoomActivity activity);
}
