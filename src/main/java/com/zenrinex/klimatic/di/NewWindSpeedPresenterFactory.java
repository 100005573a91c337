/*
 * Bridges the NewWindSpeedModel binding to DeviceControlContract.Model through
 * NewWindSpeedModule.provideNewWindSpeedModel(); together with NewWindSpeedViewFactory, it
 * supplies both contract halves from the same module class.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.NewWindSpeedModel;
import com.zenrinex.klimatic.contract.DeviceControlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DeviceControlContract.Model by handing the NewWindSpeedModel from provider to the
 * module. Nothing is cached between calls.
 */
public final class NewWindSpeedPresenterFactory
    implements Factory<DeviceControlContract.Model> {
  private final NewWindSpeedModule module;

  /**
   * Consulted on each get(), so the model's lifetime is set by this provider, not by this factory.
   */
  private final Provider<NewWindSpeedModel> provider;

  public NewWindSpeedPresenterFactory(NewWindSpeedModule module,
      Provider<NewWindSpeedModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DeviceControlContract.Model get() {
    // The provider is read before the module method runs; a null result throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideNewWindSpeedModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceControlContract.Model> create(
      NewWindSpeedModule module, Provider<NewWindSpeedModel> provider) {
    return new NewWindSpeedPresenterFactory(module, provider);
  }

  /**
   * Proxies {@link NewWindSpeedModule#provideNewWindSpeedModel(NewWindSpeedModel)}.
   */
  public static DeviceControlContract.Model proxyProvideNewWindSpeedPresenter(
      NewWindSpeedModule instance, NewWindSpeedModel model) {
    // Same module call with a caller-supplied model and no null check.
    return instance.provideNewWindSpeedModel(model);
  }
}
