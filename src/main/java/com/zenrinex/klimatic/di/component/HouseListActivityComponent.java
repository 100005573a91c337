/*
 * Dagger component contract: its inject fills HouseListActivity's members using HouseListModule
 * bindings plus the a_2 dependency component.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.HouseListModule;
import com.zenrinex.klimatic.mvp.ui.activity.HouseListActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = HouseListModule.class)
public interface HouseListActivityComponent {
    void inject(HouseListActivity activity);
}
