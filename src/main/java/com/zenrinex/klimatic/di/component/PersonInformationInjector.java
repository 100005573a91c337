/*
 * Dagger component whose single inject method fills PersonInformationActivity's @Inject members,
 * using PersonInformationModule plus the component it depends on.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.PersonInformationModule;
import com.zenrinex.klimatic.mvp.ui.activity.PersonInformationActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = PersonInformationModule.class)
public interface PersonInformationInjector {
    void injectPersonInformationActivity(PersonInformationActivity activity);
}
