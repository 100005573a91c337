/*
 * Supplies DeviceUnbindContract.View by reading the View stored in a TempSetModule; get() checks
 * for null and the static proxy does not.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.DeviceUnbindContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TempSetViewFactory implements Factory<DeviceUnbindContract.View> {
  private final TempSetModule module;
  
  public TempSetViewFactory(TempSetModule module) {
    this.module = module;
  }
  
  public static Factory<DeviceUnbindContract.View> create(TempSetModule module) {
    return new TempSetViewFactory(module);
  }
  
  public static DeviceUnbindContract.View proxyProvideView(TempSetModule module) {
    return module.getView();
  }
  
  @Override
  public DeviceUnbindContract.View get() {
    // If the module was constructed with a null View, this throws NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
