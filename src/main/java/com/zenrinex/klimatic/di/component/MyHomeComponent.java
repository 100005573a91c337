/*
 * Declares a Dagger component, depending on the a_2 app component and installing MyHomeModule,
 * that injects MyHomeActivity.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.MyHomeModule;
import com.zenrinex.klimatic.mvp.ui.activity.MyHomeActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = MyHomeModule.class)
public interface MyHomeComponent {
  void inject(MyHomeActivity activity);

}
