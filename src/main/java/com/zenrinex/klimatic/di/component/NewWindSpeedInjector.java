/*
 * Dagger component that fills the @Inject members of NewWindSpeedActivity from NewWindSpeedModule
 * and the component it depends on.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.NewWindSpeedModule;
import com.zenrinex.klimatic.mvp.ui.activity.NewWindSpeedActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = NewWindSpeedModule.class)
public interface NewWindSpeedInjector {
    void injectNewWindSpeedActivity(NewWindSpeedActivity activity);
}
