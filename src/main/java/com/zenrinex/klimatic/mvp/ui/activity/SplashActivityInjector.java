package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.SplashPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Injects the presenter and the {@link RxPermissions} into {@link SplashActivity}.
 */
public final class SplashActivityInjector implements f.g_2<SplashActivity> {
  private final g.a.c_2<RxPermissions> rxPermissionsProvider;

  private final g.a.c_2<SplashPresenter> presenterProvider;

  /**
   * Parameters come presenter first, then RxPermissions, the reverse of the field order. create
   * uses the same order.
   */
  public SplashActivityInjector(g.a.c_2<SplashPresenter> presenterProvider,
      g.a.c_2<RxPermissions> rxPermissionsProvider) {
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static f.g_2<SplashActivity> create(g.a.c_2<SplashPresenter> presenterProvider,
      g.a.c_2<RxPermissions> rxPermissionsProvider) {
    return new SplashActivityInjector(presenterProvider, rxPermissionsProvider);
  }

  @Override
  public void a(SplashActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    instance.rxPermissions = rxPermissionsProvider.get();
  }

  /**
   * Sets only rxPermissions and leaves the presenter untouched.
   */
  public static void injectRxPermissions(SplashActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
