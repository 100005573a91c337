package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.HomeInfoPresenter;
import com.zenrinex.klimatic.adapter.HomeMemberAdapter;

/**
 * Injects the presenter and the adapter into {@link HomeInfoActivity}.
 */
public final class HomeInfoActivityInjector implements f.g_2<HomeInfoActivity> {
  private final g.a.c_2<HomeMemberAdapter> repositoryProvider;

  private final g.a.c_2<HomeInfoPresenter> presenterProvider;

  /**
   * Parameters come presenter first, then adapter, the reverse of the field order. create uses the
   * same order.
   */
  public HomeInfoActivityInjector(g.a.c_2<HomeInfoPresenter> presenterProvider,
      g.a.c_2<HomeMemberAdapter> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static f.g_2<HomeInfoActivity> create(g.a.c_2<HomeInfoPresenter> presenterProvider,
      g.a.c_2<HomeMemberAdapter> repositoryProvider) {
    return new HomeInfoActivityInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void a(HomeInfoActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    instance.listAdapter = repositoryProvider.get();
  }

  /**
   * Sets only listAdapter and leaves the presenter untouched.
   */
  public static void injectRepository(HomeInfoActivity instance, HomeMemberAdapter listAdapter) {
    instance.listAdapter = listAdapter;
  }
}
