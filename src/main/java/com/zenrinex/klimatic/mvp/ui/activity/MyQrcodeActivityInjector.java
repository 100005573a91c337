package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.MyQrcodePresenter;

/**
 * Injects the presenter into {@link MyQrcodeActivity}.
 */
public final class MyQrcodeActivityInjector implements f.g_2<MyQrcodeActivity> {
  private final g.a.c_2<MyQrcodePresenter> presenterProvider;

  public MyQrcodeActivityInjector(g.a.c_2<MyQrcodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equal to the constructor. The provider is stored and not queried until
   * injection.
   */
  public static f.g_2<MyQrcodeActivity> create(g.a.c_2<MyQrcodePresenter> presenterProvider) {
    return new MyQrcodeActivityInjector(presenterProvider);
  }

  @Override
  public void a(MyQrcodeActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
