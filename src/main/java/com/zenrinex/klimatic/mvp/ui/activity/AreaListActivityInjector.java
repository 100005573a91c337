package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.AreaListPresenter;
import com.zenrinex.klimatic.adapter.AreaChooseAdapter;

/**
 * Injects the presenter and the adapter into {@link AreaListActivity}.
 */
public final class AreaListActivityInjector implements f.g_2<AreaListActivity> {
  private final g.a.c_2<AreaChooseAdapter> repositoryProvider;

  private final g.a.c_2<AreaListPresenter> presenterProvider;

  /**
   * Parameters come presenter first, then adapter, the reverse of the field order. create uses the
   * same order.
   */
  public AreaListActivityInjector(g.a.c_2<AreaListPresenter> presenterProvider,
      g.a.c_2<AreaChooseAdapter> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static f.g_2<AreaListActivity> create(g.a.c_2<AreaListPresenter> presenterProvider,
      g.a.c_2<AreaChooseAdapter> repositoryProvider) {
    return new AreaListActivityInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void a(AreaListActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    instance.adapter = repositoryProvider.get();
  }

  /**
   * Sets only the adapter field and leaves the presenter untouched.
   */
  public static void injectRepository(AreaListActivity instance, AreaChooseAdapter adapter) {
    instance.adapter = adapter;
  }
}
