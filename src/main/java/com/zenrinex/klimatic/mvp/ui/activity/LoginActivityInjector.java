package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.LoginPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Injects the presenter and the {@link RxPermissions} into {@link LoginActivity}.
 */
public final class LoginActivityInjector implements f.g_2<LoginActivity> {
  private final g.a.c_2<RxPermissions> rxPermissionsProvider;

  private final g.a.c_2<LoginPresenter> presenterProvider;

  /**
   * Parameters come presenter first, then RxPermissions, the reverse of the field order. create
   * uses the same order.
   */
  public LoginActivityInjector(g.a.c_2<LoginPresenter> presenterProvider,
      g.a.c_2<RxPermissions> rxPermissionsProvider) {
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static f.g_2<LoginActivity> create(g.a.c_2<LoginPresenter> presenterProvider,
      g.a.c_2<RxPermissions> rxPermissionsProvider) {
    return new LoginActivityInjector(presenterProvider, rxPermissionsProvider);
  }

  @Override
  public void a(LoginActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    instance.rxPermissions = rxPermissionsProvider.get();
  }

  /**
   * Sets only rxPermissions and leaves the presenter untouched.
   */
  public static void injectRxPermissions(LoginActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
