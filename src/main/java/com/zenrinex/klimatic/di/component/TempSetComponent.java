/*
 * Dagger component that fills TempSetActivity's @Inject members from TempSetModule and the
 * component it depends on.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.TempSetModule;
import com.zenrinex.klimatic.mvp.ui.activity.TempSetActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = TempSetModule.class)
public interface TempSetComponent {
    void inject(TempSetActivity activity);
}
