/*
 * Dagger component that fills the @Inject members of RoomWindSpeedActivity from
 * RoomWindSpeedModule and the component it depends on.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.RoomWindSpeedModule;
import com.zenrinex.klimatic.mvp.ui.activity.RoomWindSpeedActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = RoomWindSpeedModule.class)
public interface RoomWindSpeedInjector {
    void injectRoomWindSpeedActivity(RoomWindSpeedActivity activity);
}
