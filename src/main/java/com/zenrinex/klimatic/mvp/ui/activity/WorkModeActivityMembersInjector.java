/*
 * Gives a WorkModeActivity its presenter. Each injectMembers call takes a value from the provider
 * and hands it to BaseActivityMembersInjector.injectPresenter, which sets it on the activity.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.WorkModePresenter;

public final class WorkModeActivityMembersInjector implements dagger.MembersInjector<WorkModeActivity> {
  private final javax.inject.Provider<WorkModePresenter> presenterProvider;

  public WorkModeActivityMembersInjector(javax.inject.Provider<WorkModePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<WorkModeActivity> create(
      javax.inject.Provider<WorkModePresenter> presenterProvider) {
    return new WorkModeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkModeActivity instance) {
    // The provider is read at injection time, not when this injector is built.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
