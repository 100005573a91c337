package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.HotWaterPresenter;

/**
 * Injects the presenter into {@link HotWaterActivity}.
 */
public final class HotWaterActivityInjector implements f.g_2<HotWaterActivity> {
  private final g.a.c_2<HotWaterPresenter> presenterProvider;

  public HotWaterActivityInjector(g.a.c_2<HotWaterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equal to the constructor. The provider is stored and not queried until
   * injection.
   */
  public static f.g_2<HotWaterActivity> create(g.a.c_2<HotWaterPresenter> presenterProvider) {
    return new HotWaterActivityInjector(presenterProvider);
  }

  @Override
  public void a(HotWaterActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
