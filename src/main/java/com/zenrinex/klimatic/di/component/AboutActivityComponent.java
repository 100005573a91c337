/*
 * Dagger component contract: its inject fills AboutActivity's members from AboutModule bindings
 * and from the a_2 dependency component.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.AboutModule;
import com.zenrinex.klimatic.mvp.ui.activity.AboutActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = AboutModule.class)
public interface AboutActivityComponent {
    void inject(AboutActivity activity);
}
