/*
 * Injects a HomeInfoActivity with a HomeInfoPresenter and a HomeMemberAdapter, both taken from
 * Providers kept since construction. The presenter goes through
 * BaseActivityMembersInjector.injectPresenter, and then the adapter is written to the listAdapter
 * field. injectRepository performs just that second write with a caller-supplied adapter.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.HomeInfoPresenter;
import com.zenrinex.klimatic.adapter.HomeMemberAdapter;

/**
 * Injects the presenter and the adapter into {@link HomeInfoActivity}.
 */
public final class HomeInfoActivityInjector implements dagger.MembersInjector<HomeInfoActivity> {
  /**
   * Named as a repository provider, but it yields the HomeMemberAdapter bound to listAdapter.
   */
  private final javax.inject.Provider<HomeMemberAdapter> repositoryProvider;

  private final javax.inject.Provider<HomeInfoPresenter> presenterProvider;

  public HomeInfoActivityInjector(javax.inject.Provider<HomeInfoPresenter> presenterProvider,
      javax.inject.Provider<HomeMemberAdapter> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static dagger.MembersInjector<HomeInfoActivity> create(javax.inject.Provider<HomeInfoPresenter> presenterProvider,
      javax.inject.Provider<HomeMemberAdapter> repositoryProvider) {
    return new HomeInfoActivityInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(HomeInfoActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    // Each call runs get() again, and re-injecting the same activity overwrites listAdapter with
    // its result.
    instance.listAdapter = repositoryProvider.get();
  }

  public static void injectRepository(HomeInfoActivity instance, HomeMemberAdapter listAdapter) {
    instance.listAdapter = listAdapter;
  }
}
