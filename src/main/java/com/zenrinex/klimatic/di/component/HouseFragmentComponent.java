/*
 * Dagger component contract: its inject fills HouseFragment's members from HouseModule bindings
 * and the a_2 dependency component.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.HouseModule;
import com.zenrinex.klimatic.mvp.ui.fragment.HouseFragment;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = HouseModule.class)
public interface HouseFragmentComponent {
    void inject(HouseFragment fragment);
}
