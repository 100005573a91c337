/*
 * Supplies DeviceDeleteContract.Model by taking a RoomWindSpeedModel from the provider and passing
 * it to RoomWindSpeedModule.providePresenter(), which returns the same object. Nothing is cached,
 * so each get() asks the provider again.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.RoomWindSpeedModel;
import com.zenrinex.klimatic.contract.DeviceDeleteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RoomWindSpeedPresenterFactory
    implements Factory<DeviceDeleteContract.Model> {
  private final RoomWindSpeedModule module;

  private final Provider<RoomWindSpeedModel> provider;

  public RoomWindSpeedPresenterFactory(RoomWindSpeedModule module,
      Provider<RoomWindSpeedModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DeviceDeleteContract.Model get() {
    // Because providePresenter returns its argument unchanged, checkNotNull fails only if the
    // provider yields null, throwing NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceDeleteContract.Model> create(
      RoomWindSpeedModule module, Provider<RoomWindSpeedModel> provider) {
    return new RoomWindSpeedPresenterFactory(module, provider);
  }

  /**
   * Proxies {@link RoomWindSpeedModule#providePresenter(RoomWindSpeedModel)}.
   */
  public static DeviceDeleteContract.Model proxyProvideRoomWindSpeedPresenter(
      RoomWindSpeedModule instance, RoomWindSpeedModel model) {
    // Same module call with a caller-supplied model and no null check.
    return instance.providePresenter(model);
  }
}
