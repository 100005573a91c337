/*
 * Gives a TempSetActivity its presenter. Each injectMembers call takes a value from the provider
 * and hands it to BaseActivityMembersInjector.injectPresenter, which sets it on the activity.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.TempSetPresenter;

public final class TempSetActivityMembersInjector implements dagger.MembersInjector<TempSetActivity> {
  private final javax.inject.Provider<TempSetPresenter> presenterProvider;

  public TempSetActivityMembersInjector(javax.inject.Provider<TempSetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<TempSetActivity> create(
      javax.inject.Provider<TempSetPresenter> presenterProvider) {
    return new TempSetActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TempSetActivity instance) {
    // The provider is read at injection time, not when this injector is built.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
