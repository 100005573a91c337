/*
 * Supplies RxPermissions through LoginModule.provideRxPermissions(), which constructs a new
 * instance from the view's activity on each call, so every get() yields a fresh object.
 */
package com.zenrinex.klimatic.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
  private final LoginModule module;

  public RxPermissionsFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // A null view fails inside the module before this check is reached; the check itself guards
    // only the returned value.
    return Preconditions.checkNotNull(
        module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxPermissions> create(LoginModule module) {
    return new RxPermissionsFactory(module);
  }

  /** Proxies {@link LoginModule#provideRxPermissions()}. */
  public static RxPermissions proxyProvideRxPermissions(LoginModule instance) {
    return instance.provideRxPermissions();
  }
}
