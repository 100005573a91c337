/*
 * Hands the view passed to RoomWindSpeedModule's constructor to the graph as
 * DeviceDeleteContract.View, so each injection receives that same object.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.DeviceDeleteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DeviceDeleteContract.View from RoomWindSpeedModule, asking the module on every get().
 */
public final class RoomWindSpeedViewFactory
    implements Factory<DeviceDeleteContract.View> {
  private final RoomWindSpeedModule module;

  public RoomWindSpeedViewFactory(RoomWindSpeedModule module) {
    this.module = module;
  }

  @Override
  public DeviceDeleteContract.View get() {
    // A module built with a null view makes this throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceDeleteContract.View> create(
      RoomWindSpeedModule module) {
    return new RoomWindSpeedViewFactory(module);
  }

  /** Proxies {@link RoomWindSpeedModule#provideView()}. */
  public static DeviceDeleteContract.View proxyProvideRoomWindSpeedView(
      RoomWindSpeedModule instance) {
    // Returns provideView() directly, skipping the null check.
    return instance.provideView();
  }
}
