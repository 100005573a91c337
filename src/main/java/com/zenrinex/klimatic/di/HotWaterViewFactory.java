/*
 * Supplies RoomDeviceContract.View by reading the View stored in a HotWaterModule; get() checks
 * for null and the static proxy does not.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.RoomDeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotWaterViewFactory implements Factory<RoomDeviceContract.View> {
  private final HotWaterModule module;
  
  public HotWaterViewFactory(HotWaterModule module) {
    this.module = module;
  }
  
  public static Factory<RoomDeviceContract.View> create(HotWaterModule module) {
    return new HotWaterViewFactory(module);
  }
  
  public static RoomDeviceContract.View proxyProvideView(HotWaterModule module) {
    return module.getView();
  }
  
  @Override
  public RoomDeviceContract.View get() {
    // A module built with a null View makes this throw NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
