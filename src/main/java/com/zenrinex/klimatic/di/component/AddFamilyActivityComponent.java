/*
 * Dagger component contract: its inject fills AddFamilyActivity's members using AddFamilyModule
 * bindings plus the a_2 dependency component.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.AddFamilyModule;
import com.zenrinex.klimatic.mvp.ui.activity.AddFamilyActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = AddFamilyModule.class)
public interface AddFamilyActivityComponent {
    void inject(AddFamilyActivity activity);
}
