/*
 * Hands NewWindSpeedModule's view to the graph as DeviceControlContract.View, the counterpart of
 * NewWindSpeedPresenterFactory's model binding.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.DeviceControlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DeviceControlContract.View from the module's getView(). The module is asked again on
 * every get().
 */
public final class NewWindSpeedViewFactory
    implements Factory<DeviceControlContract.View> {
  private final NewWindSpeedModule module;

  public NewWindSpeedViewFactory(NewWindSpeedModule module) {
    this.module = module;
  }

  @Override
  public DeviceControlContract.View get() {
    // getView() must not return null by injection time, or checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceControlContract.View> create(
      NewWindSpeedModule module) {
    return new NewWindSpeedViewFactory(module);
  }

  /** Proxies {@link NewWindSpeedModule#getView()}. */
  public static DeviceControlContract.View proxyProvideNewWindSpeedView(
      NewWindSpeedModule instance) {
    // Calls getView() directly and returns whatever it gives, including null.
    return instance.getView();
  }
}
