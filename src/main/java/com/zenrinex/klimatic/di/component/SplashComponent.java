/*
 * Dagger component that fills SplashActivity's @Inject members from SplashModule and the component
 * it depends on.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.SplashModule;
import com.zenrinex.klimatic.mvp.ui.activity.SplashActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = SplashModule.class)
public interface SplashComponent {
    void inject(SplashActivity activity);
}
