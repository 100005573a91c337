/*
 * Fills a HomeFragment's injected members: each injectMembers call asks the stored provider for a
 * HomePresenter and passes it to the shared base-fragment injector, which sets the fragment's
 * presenter.
 */
package com.zenrinex.klimatic.mvp.ui.fragment;

import com.zenrinex.klimatic.base.BaseFragmentMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final javax.inject.Provider<HomePresenter> presenterProvider;

  public HomeFragment_MembersInjector(javax.inject.Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(javax.inject.Provider<HomePresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The provider is queried here, once per call, not in the constructor.
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
