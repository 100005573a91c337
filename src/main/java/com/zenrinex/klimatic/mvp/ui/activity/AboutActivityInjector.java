package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.AboutPresenter;

/**
 * Injects the presenter into {@link AboutActivity}.
 */
public final class AboutActivityInjector implements f.g_2<AboutActivity> {
  private final g.a.c_2<AboutPresenter> presenterProvider;

  public AboutActivityInjector(g.a.c_2<AboutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equal to the constructor. The provider is stored and not queried until
   * injection.
   */
  public static f.g_2<AboutActivity> create(g.a.c_2<AboutPresenter> presenterProvider) {
    return new AboutActivityInjector(presenterProvider);
  }

  @Override
  public void a(AboutActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
