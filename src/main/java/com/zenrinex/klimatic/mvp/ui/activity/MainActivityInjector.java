/*
 * Provides a MainActivity with its MainPresenter. One Provider is stored, and every injectMembers
 * call asks it for a presenter and passes that, along with the activity, to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.MainPresenter;

/**
 * Injects the presenter into {@link MainActivity}.
 */
public final class MainActivityInjector implements dagger.MembersInjector<MainActivity> {
  private final javax.inject.Provider<MainPresenter> presenterProvider;

  public MainActivityInjector(javax.inject.Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same result as calling the constructor; offered as a static entry point.
   */
  public static dagger.MembersInjector<MainActivity> create(javax.inject.Provider<MainPresenter> presenterProvider) {
    return new MainActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
