package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.MyRoomPresenter;
import com.zenrinex.klimatic.adapter.MyRoomAdapter;

/**
 * Injects the presenter and the adapter into {@link MyRoomActivity}.
 */
public final class MyRoomActivityInjector implements f.g_2<MyRoomActivity> {
  private final g.a.c_2<MyRoomAdapter> repositoryProvider;

  private final g.a.c_2<MyRoomPresenter> presenterProvider;

  /**
   * Parameters come presenter first, then adapter, the reverse of the field order. create uses the
   * same order.
   */
  public MyRoomActivityInjector(g.a.c_2<MyRoomPresenter> presenterProvider,
      g.a.c_2<MyRoomAdapter> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static f.g_2<MyRoomActivity> create(g.a.c_2<MyRoomPresenter> presenterProvider,
      g.a.c_2<MyRoomAdapter> repositoryProvider) {
    return new MyRoomActivityInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void a(MyRoomActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    instance.mAdapter = repositoryProvider.get();
  }

  /**
   * Sets only mAdapter and leaves the presenter untouched.
   */
  public static void injectRepository(MyRoomActivity instance, MyRoomAdapter adapter) {
    instance.mAdapter = adapter;
  }
}
