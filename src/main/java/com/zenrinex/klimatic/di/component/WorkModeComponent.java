/*
 * Declares a Dagger component over WorkModeModule, depending on a_2, whose one method injects a
 * WorkModeActivity.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.WorkModeModule;
import com.zenrinex.klimatic.mvp.ui.activity.WorkModeActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(modules = WorkModeModule.class, dependencies = com.jess.arms.b.a.a_2.class)
public interface WorkModeComponent {
    void injectWorkModeActivity(WorkModeActivity activity);
}
