package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.RoomWindSpeedPresenter;

/**
 * Injects the presenter into {@link RoomWindSpeedActivity}.
 */
public final class RoomWindSpeedActivityInjector implements f.g_2<RoomWindSpeedActivity> {
  private final g.a.c_2<RoomWindSpeedPresenter> presenterProvider;

  public RoomWindSpeedActivityInjector(g.a.c_2<RoomWindSpeedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equal to the constructor. The provider is stored and not queried until
   * injection.
   */
  public static f.g_2<RoomWindSpeedActivity> create(
      g.a.c_2<RoomWindSpeedPresenter> presenterProvider) {
    return new RoomWindSpeedActivityInjector(presenterProvider);
  }

  @Override
  public void a(RoomWindSpeedActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
