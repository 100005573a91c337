/*
 * Sets up a MyRoomActivity with a MyRoomPresenter and a MyRoomAdapter taken from two Providers.
 * The presenter is routed through BaseActivityMembersInjector.injectPresenter, after which the
 * adapter is written to the mAdapter field. injectRepository performs only that field write, using
 * a supplied adapter.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.MyRoomPresenter;
import com.zenrinex.klimatic.adapter.MyRoomAdapter;

/**
 * Injects the presenter and the adapter into {@link MyRoomActivity}.
 */
public final class MyRoomActivityInjector implements dagger.MembersInjector<MyRoomActivity> {
  /**
   * Provides the MyRoomAdapter for mAdapter, not a repository as the name suggests.
   */
  private final javax.inject.Provider<MyRoomAdapter> repositoryProvider;

  private final javax.inject.Provider<MyRoomPresenter> presenterProvider;

  public MyRoomActivityInjector(javax.inject.Provider<MyRoomPresenter> presenterProvider,
      javax.inject.Provider<MyRoomAdapter> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static dagger.MembersInjector<MyRoomActivity> create(javax.inject.Provider<MyRoomPresenter> presenterProvider,
      javax.inject.Provider<MyRoomAdapter> repositoryProvider) {
    return new MyRoomActivityInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(MyRoomActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    instance.mAdapter = repositoryProvider.get();
  }

  /**
   * Static, so it needs no injector instance or provider.
   */
  public static void injectRepository(MyRoomActivity instance, MyRoomAdapter adapter) {
    instance.mAdapter = adapter;
  }
}
