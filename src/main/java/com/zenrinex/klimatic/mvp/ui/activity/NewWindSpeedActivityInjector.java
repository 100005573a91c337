package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.NewWindSpeedPresenter;

/**
 * Injects the presenter into {@link NewWindSpeedActivity}.
 */
public final class NewWindSpeedActivityInjector implements f.g_2<NewWindSpeedActivity> {
  private final g.a.c_2<NewWindSpeedPresenter> presenterProvider;

  public NewWindSpeedActivityInjector(g.a.c_2<NewWindSpeedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equal to the constructor. The provider is stored and not queried until
   * injection.
   */
  public static f.g_2<NewWindSpeedActivity> create(
      g.a.c_2<NewWindSpeedPresenter> presenterProvider) {
    return new NewWindSpeedActivityInjector(presenterProvider);
  }

  @Override
  public void a(NewWindSpeedActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
