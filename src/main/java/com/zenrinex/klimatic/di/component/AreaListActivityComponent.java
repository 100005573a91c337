/*
 * Dagger component contract: its inject fills AreaListActivity's members from AreaListModule
 * bindings and the a_2 dependency component.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.AreaListModule;
import com.zenrinex.klimatic.mvp.ui.activity.AreaListActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = AreaListModule.class)
public interface AreaListActivityComponent {
    void inject(AreaListActivity activity);
}
