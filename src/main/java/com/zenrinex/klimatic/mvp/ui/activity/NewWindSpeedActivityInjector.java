/*
 * Supplies a NewWindSpeedActivity with its NewWindSpeedPresenter. The stored Provider is asked for
 * one instance per injectMembers call, and BaseActivityMembersInjector.injectPresenter assigns it
 * to the activity.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.NewWindSpeedPresenter;

/**
 * Injects the presenter into {@link NewWindSpeedActivity}.
 */
public final class NewWindSpeedActivityInjector implements dagger.MembersInjector<NewWindSpeedActivity> {
  private final javax.inject.Provider<NewWindSpeedPresenter> presenterProvider;

  public NewWindSpeedActivityInjector(javax.inject.Provider<NewWindSpeedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<NewWindSpeedActivity> create(
      javax.inject.Provider<NewWindSpeedPresenter> presenterProvider) {
    return new NewWindSpeedActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewWindSpeedActivity instance) {
    // get() runs here rather than in the constructor, so each injection obtains the presenter at
    // that moment.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
