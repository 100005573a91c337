/*
 * Dagger component contract: its inject fills HotWaterActivity's members from HotWaterModule
 * bindings and the a_2 dependency component.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.HotWaterModule;
import com.zenrinex.klimatic.mvp.ui.activity.HotWaterActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = HotWaterModule.class)
public interface HotWaterActivityComponent {
    void inject(HotWaterActivity activity);
}
