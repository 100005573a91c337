/*
 * Attaches a HotWaterPresenter to a HotWaterActivity. The injector keeps only a Provider;
 * injectMembers fetches one presenter per call and delegates the assignment to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.HotWaterPresenter;

/**
 * Injects the presenter into {@link HotWaterActivity}.
 */
public final class HotWaterActivityInjector implements dagger.MembersInjector<HotWaterActivity> {
  /**
   * Sole dependency; nothing is fetched from it until injectMembers runs.
   */
  private final javax.inject.Provider<HotWaterPresenter> presenterProvider;

  public HotWaterActivityInjector(javax.inject.Provider<HotWaterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<HotWaterActivity> create(javax.inject.Provider<HotWaterPresenter> presenterProvider) {
    return new HotWaterActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HotWaterActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
