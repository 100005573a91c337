/*
 * Dagger component that fills WebActivity's @Inject members from WebModule and the component it
 * depends on.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.WebModule;
import com.zenrinex.klimatic.mvp.ui.activity.WebActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = WebModule.class)
public interface WebComponent {
    void inject(WebActivity activity);
}
