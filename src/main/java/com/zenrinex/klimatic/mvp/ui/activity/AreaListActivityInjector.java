/*
 * Fills an AreaListActivity with two dependencies held as Providers. The AreaListPresenter is
 * assigned through BaseActivityMembersInjector.injectPresenter, and an AreaChooseAdapter is
 * written straight into the activity's adapter field. injectMembers sets both in that order, while
 * the static injectRepository lets a caller set only the adapter from an instance it already has.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.AreaListPresenter;
import com.zenrinex.klimatic.adapter.AreaChooseAdapter;

/**
 * Injects the presenter and the adapter into {@link AreaListActivity}.
 */
public final class AreaListActivityInjector implements dagger.MembersInjector<AreaListActivity> {
  /**
   * Despite its name, this provides the AreaChooseAdapter, not a repository.
   */
  private final javax.inject.Provider<AreaChooseAdapter> repositoryProvider;

  private final javax.inject.Provider<AreaListPresenter> presenterProvider;

  public AreaListActivityInjector(javax.inject.Provider<AreaListPresenter> presenterProvider,
      javax.inject.Provider<AreaChooseAdapter> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static dagger.MembersInjector<AreaListActivity> create(javax.inject.Provider<AreaListPresenter> presenterProvider,
      javax.inject.Provider<AreaChooseAdapter> repositoryProvider) {
    return new AreaListActivityInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(AreaListActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    // Direct field write, so adapter must stay visible to this package.
    instance.adapter = repositoryProvider.get();
  }

  public static void injectRepository(AreaListActivity instance, AreaChooseAdapter adapter) {
    instance.adapter = adapter;
  }
}
