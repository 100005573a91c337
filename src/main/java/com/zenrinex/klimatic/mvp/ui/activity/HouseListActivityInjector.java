/*
 * Gives a HouseListActivity its HouseListPresenter and HouseChooseAdapter from two stored
 * Providers. injectMembers first routes the presenter through
 * BaseActivityMembersInjector.injectPresenter and then assigns the adapter field directly.
 * injectRepository is the standalone form of that second step, for a caller that already holds an
 * adapter.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.HouseListPresenter;
import com.zenrinex.klimatic.adapter.HouseChooseAdapter;

/**
 * Injects the presenter and the adapter into {@link HouseListActivity}.
 */
public final class HouseListActivityInjector implements dagger.MembersInjector<HouseListActivity> {
  /**
   * Supplies the HouseChooseAdapter written to the activity's adapter field, despite the
   * repository name.
   */
  private final javax.inject.Provider<HouseChooseAdapter> repositoryProvider;

  private final javax.inject.Provider<HouseListPresenter> presenterProvider;

  public HouseListActivityInjector(javax.inject.Provider<HouseListPresenter> presenterProvider,
      javax.inject.Provider<HouseChooseAdapter> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Arguments follow the constructor's order: presenter first, adapter second.
   */
  public static dagger.MembersInjector<HouseListActivity> create(javax.inject.Provider<HouseListPresenter> presenterProvider,
      javax.inject.Provider<HouseChooseAdapter> repositoryProvider) {
    return new HouseListActivityInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(HouseListActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    instance.adapter = repositoryProvider.get();
  }

  public static void injectRepository(HouseListActivity instance, HouseChooseAdapter adapter) {
    instance.adapter = adapter;
  }
}
