/*
 * Dagger component contract: its inject fills HomeFragment's members from HomeModule bindings and
 * the a_2 dependency.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.HomeModule;
import com.zenrinex.klimatic.mvp.ui.fragment.HomeFragment;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = HomeModule.class)
public interface HomeFragmentComponent {
    void inject(HomeFragment fragment);
}
