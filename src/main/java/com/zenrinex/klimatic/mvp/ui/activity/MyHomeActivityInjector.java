/*
 * Wires a MyHomeActivity to a MyHomePresenter and a HomeItemAdapter through two Providers.
 * injectMembers hands the presenter to BaseActivityMembersInjector.injectPresenter and then sets
 * the adapter field itself. injectRepository sets that same field from an adapter the caller
 * passes in, without touching any provider.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.MyHomePresenter;
import com.zenrinex.klimatic.adapter.HomeItemAdapter;

/**
 * Injects the presenter and the adapter into {@link MyHomeActivity}.
 */
public final class MyHomeActivityInjector implements dagger.MembersInjector<MyHomeActivity> {
  /**
   * Holds the HomeItemAdapter source even though the name mentions a repository.
   */
  private final javax.inject.Provider<HomeItemAdapter> repositoryProvider;

  private final javax.inject.Provider<MyHomePresenter> presenterProvider;

  public MyHomeActivityInjector(javax.inject.Provider<MyHomePresenter> presenterProvider,
      javax.inject.Provider<HomeItemAdapter> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static dagger.MembersInjector<MyHomeActivity> create(javax.inject.Provider<MyHomePresenter> presenterProvider,
      javax.inject.Provider<HomeItemAdapter> repositoryProvider) {
    return new MyHomeActivityInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(MyHomeActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    // One get() runs per injection, so repeated injection replaces adapter with whatever the
    // provider returns.
    instance.adapter = repositoryProvider.get();
  }

  public static void injectRepository(MyHomeActivity instance, HomeItemAdapter adapter) {
    instance.adapter = adapter;
  }
}
