package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.HouseListPresenter;
import com.zenrinex.klimatic.adapter.HouseChooseAdapter;

/**
 * Injects the presenter and the adapter into {@link HouseListActivity}.
 */
public final class HouseListActivityInjector implements f.g_2<HouseListActivity> {
  private final g.a.c_2<HouseChooseAdapter> repositoryProvider;

  private final g.a.c_2<HouseListPresenter> presenterProvider;

  /**
   * Parameters come presenter first, then adapter, the reverse of the field order. create uses the
   * same order.
   */
  public HouseListActivityInjector(g.a.c_2<HouseListPresenter> presenterProvider,
      g.a.c_2<HouseChooseAdapter> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static f.g_2<HouseListActivity> create(g.a.c_2<HouseListPresenter> presenterProvider,
      g.a.c_2<HouseChooseAdapter> repositoryProvider) {
    return new HouseListActivityInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void a(HouseListActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    instance.adapter = repositoryProvider.get();
  }

  /**
   * Sets only the adapter field and leaves the presenter untouched.
   */
  public static void injectRepository(HouseListActivity instance, HouseChooseAdapter adapter) {
    instance.adapter = adapter;
  }
}
