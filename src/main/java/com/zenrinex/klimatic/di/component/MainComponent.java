/*
 * Declares a Dagger component, depending on the a_2 app component and installing MainModule, that
 * injects MainActivity.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.MainModule;
import com.zenrinex.klimatic.mvp.ui.activity.MainActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = MainModule.class)
public interface MainComponent {
  void inject(MainActivity activity);

}
