/*
 * Supplies the List<MyRoomData.DeviceInfo> binding by calling MyRoomModule.provideDeviceList,
 * which returns a new empty ArrayList per call. DeviceAdapterFactory can take this factory as its
 * list provider.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.entity.MyRoomData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceListFactory implements Factory<List<MyRoomData.DeviceInfo>> {
  private final MyRoomModule module;

  public DeviceListFactory(MyRoomModule module) {
    this.module = module;
  }

  @Override
  public List<MyRoomData.DeviceInfo> get() {
    return Preconditions.checkNotNull(
        module.provideDeviceList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MyRoomData.DeviceInfo>> create(MyRoomModule module) {
    return new DeviceListFactory(module);
  }

  /** Proxies {@link MyRoomModule#provideDeviceList()}. */
  public static List<MyRoomData.DeviceInfo> proxyProvideDeviceList(MyRoomModule instance) {
    // Calls the module directly, skipping the null check that get() applies.
    return instance.provideDeviceList();
  }
}
