package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.MainPresenter;

/**
 * Injects the presenter into {@link MainActivity}.
 */
public final class MainActivityInjector implements f.g_2<MainActivity> {
  private final g.a.c_2<MainPresenter> presenterProvider;

  public MainActivityInjector(g.a.c_2<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equal to the constructor. The provider is stored and not queried until
   * injection.
   */
  public static f.g_2<MainActivity> create(g.a.c_2<MainPresenter> presenterProvider) {
    return new MainActivityInjector(presenterProvider);
  }

  @Override
  public void a(MainActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
