package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.TempSetPresenter;

public final class TempSetActivityMembersInjector implements f.g_2<TempSetActivity> {
  private final g.a.c_2<TempSetPresenter> presenterProvider;

  public TempSetActivityMembersInjector(g.a.c_2<TempSetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static f.g_2<TempSetActivity> create(
      g.a.c_2<TempSetPresenter> presenterProvider) {
    return new TempSetActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(TempSetActivity instance) {
    // Each injection takes a presenter from presenterProvider and assigns it through the shared
    // base injector, like the other activity injectors.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
