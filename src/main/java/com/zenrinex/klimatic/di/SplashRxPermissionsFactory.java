/*
 * Supplies an RxPermissions instance by calling SplashModule.provideRxPermissions, which get()
 * does on every call.
 */
package com.zenrinex.klimatic.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashRxPermissionsFactory implements Factory<RxPermissions> {
  private final SplashModule module;
  
  public SplashRxPermissionsFactory(SplashModule module) {
    this.module = module;
  }
  
  public static Factory<RxPermissions> create(SplashModule module) {
    return new SplashRxPermissionsFactory(module);
  }
  
  public static RxPermissions proxyProvideRxPermissions(SplashModule module) {
    // Returns the module's result as is, without the null check that get() applies.
    return module.provideRxPermissions();
  }
  
  @Override
  public RxPermissions get() {
    // A null from the module raises NullPointerException carrying this message rather than being
    // injected.
    return Preconditions.checkNotNull(this.module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
