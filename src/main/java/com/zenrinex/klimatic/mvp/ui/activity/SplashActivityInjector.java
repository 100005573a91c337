/*
 * Provides a SplashActivity with its SplashPresenter and an RxPermissions instance from two stored
 * Providers. injectMembers assigns the presenter through
 * BaseActivityMembersInjector.injectPresenter and then writes rxPermissions straight to the field.
 * The static injectRxPermissions does only the field write, with an instance the caller supplies.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.SplashPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Injects the presenter and the {@link RxPermissions} into {@link SplashActivity}.
 */
public final class SplashActivityInjector implements dagger.MembersInjector<SplashActivity> {
  /**
   * Queried once per injectMembers call for the instance stored in rxPermissions.
   */
  private final javax.inject.Provider<RxPermissions> rxPermissionsProvider;

  private final javax.inject.Provider<SplashPresenter> presenterProvider;

  public SplashActivityInjector(javax.inject.Provider<SplashPresenter> presenterProvider,
      javax.inject.Provider<RxPermissions> rxPermissionsProvider) {
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static dagger.MembersInjector<SplashActivity> create(javax.inject.Provider<SplashPresenter> presenterProvider,
      javax.inject.Provider<RxPermissions> rxPermissionsProvider) {
    return new SplashActivityInjector(presenterProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    instance.rxPermissions = rxPermissionsProvider.get();
  }

  /**
   * Bypasses both providers, so the presenter is left as it was.
   */
  public static void injectRxPermissions(SplashActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
