/*
 * Equips a LoginActivity with its LoginPresenter and an RxPermissions instance, each drawn from a
 * Provider stored at construction. injectMembers sets the presenter via
 * BaseActivityMembersInjector.injectPresenter and then writes rxPermissions directly.
 * injectRxPermissions repeats only that field write with a given instance.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.LoginPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Injects the presenter and the {@link RxPermissions} into {@link LoginActivity}.
 */
public final class LoginActivityInjector implements dagger.MembersInjector<LoginActivity> {
  private final javax.inject.Provider<RxPermissions> rxPermissionsProvider;

  private final javax.inject.Provider<LoginPresenter> presenterProvider;

  public LoginActivityInjector(javax.inject.Provider<LoginPresenter> presenterProvider,
      javax.inject.Provider<RxPermissions> rxPermissionsProvider) {
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static dagger.MembersInjector<LoginActivity> create(javax.inject.Provider<LoginPresenter> presenterProvider,
      javax.inject.Provider<RxPermissions> rxPermissionsProvider) {
    return new LoginActivityInjector(presenterProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    // Written after the presenter is set and assigned directly, so the rxPermissions field must be
    // reachable from this package.
    instance.rxPermissions = rxPermissionsProvider.get();
  }

  public static void injectRxPermissions(LoginActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
