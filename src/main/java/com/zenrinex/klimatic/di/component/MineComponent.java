/*
 * Declares a Dagger component, depending on the a_2 app component and installing MineModule, that
 * injects MineFragment.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.MineModule;
import com.zenrinex.klimatic.mvp.ui.fragment.MineFragment;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = MineModule.class)
public interface MineComponent {
  void inject(MineFragment fragment);

}
