/*
 * Supplies an AboutActivity with its presenter. The constructor or create() stores a Provider, and
 * each injectMembers call takes one presenter from it and passes it, with the activity, to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.AboutPresenter;

/**
 * Injects the presenter into {@link AboutActivity}.
 */
public final class AboutActivityInjector implements dagger.MembersInjector<AboutActivity> {
  private final javax.inject.Provider<AboutPresenter> presenterProvider;

  public AboutActivityInjector(javax.inject.Provider<AboutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<AboutActivity> create(javax.inject.Provider<AboutPresenter> presenterProvider) {
    return new AboutActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // get() runs on every injection, so a second call may hand over a different presenter.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
