package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.MyHomePresenter;
import com.zenrinex.klimatic.adapter.HomeItemAdapter;

/**
 * Injects the presenter and the adapter into {@link MyHomeActivity}.
 */
public final class MyHomeActivityInjector implements f.g_2<MyHomeActivity> {
  private final g.a.c_2<HomeItemAdapter> repositoryProvider;

  private final g.a.c_2<MyHomePresenter> presenterProvider;

  /**
   * Parameters come presenter first, then adapter, the reverse of the field order. create uses the
   * same order.
   */
  public MyHomeActivityInjector(g.a.c_2<MyHomePresenter> presenterProvider,
      g.a.c_2<HomeItemAdapter> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static f.g_2<MyHomeActivity> create(g.a.c_2<MyHomePresenter> presenterProvider,
      g.a.c_2<HomeItemAdapter> repositoryProvider) {
    return new MyHomeActivityInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void a(MyHomeActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    instance.adapter = repositoryProvider.get();
  }

  /**
   * Sets only the adapter field and leaves the presenter untouched.
   */
  public static void injectRepository(MyHomeActivity instance, HomeItemAdapter adapter) {
    instance.adapter = adapter;
  }
}
