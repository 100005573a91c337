/*
 * Dagger component contract: its inject fills HomeInfoActivity's members from HomeInfoModule
 * bindings and the a_2 dependency component.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.HomeInfoModule;
import com.zenrinex.klimatic.mvp.ui.activity.HomeInfoActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = HomeInfoModule.class)
public interface HomeInfoActivityComponent {
    void inject(HomeInfoActivity activity);
}
