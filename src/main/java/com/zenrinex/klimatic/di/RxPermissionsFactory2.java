package com.zenrinex.klimatic.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxPermissionsFactory2 implements Factory<RxPermissions> {
  /**
   * Holds the SplashModule; each get() asks it again for RxPermissions.
   */
  private final SplashModule component;
  
  public RxPermissionsFactory2(SplashModule module) {
    this.component = module;
  }
  
  public static Factory<RxPermissions> create(SplashModule module) {
    return new RxPermissionsFactory2(module);
  }
  
  /**
   * Calls the module directly, without the non-null check done in get().
   */
  public static RxPermissions proxyProvideRxPermissions(SplashModule module) {
    return module.provideRxPermissions();
  }
  
  @Override
  public RxPermissions get() {
    return Preconditions.checkNotNull(this.component.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
