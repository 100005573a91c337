package com.zenrinex.klimatic.mvp.ui.fragment;

import com.zenrinex.klimatic.base.BaseFragmentMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.HomePresenter;

import f.g_2;

/**
 * Injects only the presenter, taking the value from presenterProvider each time a runs.
 */
public final class HomeFragment_MembersInjector implements g_2<HomeFragment> {
  private final g.a.c_2<HomePresenter> presenterProvider;

  public HomeFragment_MembersInjector(g.a.c_2<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<HomeFragment> create(g.a.c_2<HomePresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void a(HomeFragment instance) {
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
