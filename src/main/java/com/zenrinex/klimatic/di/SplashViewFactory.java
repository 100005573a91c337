/*
 * Supplies PermissionContract.View by calling SplashModule.provideView; get() checks the result
 * for null and the static proxy does not.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.PermissionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashViewFactory implements Factory<PermissionContract.View> {
  private final SplashModule module;
  
  public SplashViewFactory(SplashModule module) {
    this.module = module;
  }
  
  public static Factory<PermissionContract.View> create(SplashModule module) {
    return new SplashViewFactory(module);
  }
  
  public static PermissionContract.View proxyProvideView(SplashModule module) {
    return module.provideView();
  }
  
  @Override
  public PermissionContract.View get() {
    // Calls the module on every get() and throws NullPointerException if provideView returns null.
    return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
