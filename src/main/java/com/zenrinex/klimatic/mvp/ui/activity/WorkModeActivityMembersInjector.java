package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.WorkModePresenter;

public final class WorkModeActivityMembersInjector implements f.g_2<WorkModeActivity> {
  private final g.a.c_2<WorkModePresenter> presenterProvider;

  public WorkModeActivityMembersInjector(g.a.c_2<WorkModePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static f.g_2<WorkModeActivity> create(
      g.a.c_2<WorkModePresenter> presenterProvider) {
    return new WorkModeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(WorkModeActivity instance) {
    // Each injection takes a presenter from presenterProvider and assigns it through the shared
    // base injector, like the other activity injectors.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
