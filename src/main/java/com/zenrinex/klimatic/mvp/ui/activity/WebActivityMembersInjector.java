package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.WebPresenter;

public final class WebActivityMembersInjector implements f.g_2<WebActivity> {
  private final g.a.c_2<WebPresenter> presenterProvider;

  public WebActivityMembersInjector(g.a.c_2<WebPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static f.g_2<WebActivity> create(g.a.c_2<WebPresenter> presenterProvider) {
    return new WebActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(WebActivity instance) {
    // Takes a presenter from presenterProvider on each injection and assigns it through the shared
    // base injector used by every activity.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
