/*
 * Dagger component contract: its inject fills LoginActivity's members from LoginModule bindings
 * and the a_2 dependency component.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.LoginModule;
import com.zenrinex.klimatic.mvp.ui.activity.LoginActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = LoginModule.class)
public interface LoginActivityComponent {
    void inject(LoginActivity activity);
}
