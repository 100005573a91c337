/*
 * Supplies a MyRoomAdapter. It asks providerProvider for the device list and passes that list to
 * MyRoomModule.provideDeviceAdapter, which also reads the module's view. get() throws
 * NullPointerException if the module returns null, and the static proxy makes the same call
 * without that check.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.entity.MyRoomData;
import com.zenrinex.klimatic.adapter.MyRoomAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the MyRoomAdapter via MyRoomModule, passing the device list from providerProvider.
 */
public final class DeviceAdapterFactory implements Factory<MyRoomAdapter> {
  private final MyRoomModule module;

  private final Provider<List<MyRoomData.DeviceInfo>> providerProvider;

  public DeviceAdapterFactory(MyRoomModule module,
      Provider<List<MyRoomData.DeviceInfo>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MyRoomAdapter get() {
    // providerProvider.get() runs first, so the list is resolved before the module reads its view;
    // a null view then fails inside provideDeviceAdapter.
    return Preconditions.checkNotNull(
        module.provideDeviceAdapter(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyRoomAdapter> create(MyRoomModule module,
      Provider<List<MyRoomData.DeviceInfo>> providerProvider) {
    return new DeviceAdapterFactory(module, providerProvider);
  }

  /** Proxies {@link MyRoomModule#provideDeviceAdapter(List)}. */
  public static MyRoomAdapter proxyProvideDeviceAdapter(MyRoomModule instance,
      List<MyRoomData.DeviceInfo> items) {
    return instance.provideDeviceAdapter(items);
  }
}
