/*
 * Declares how EditActivity is injected: bindings come from EditModule plus the exposed values of
 * com.jess.arms.b.a.a_2, and inject fills the activity's members.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.EditModule;
import com.zenrinex.klimatic.mvp.ui.activity.EditActivity;

import dagger.Component;

/**
 * Activity-scoped component that injects {@link EditActivity}.
 */
@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = EditModule.class)
public interface EditComponent {
    void inject(EditActivity activity);
}
