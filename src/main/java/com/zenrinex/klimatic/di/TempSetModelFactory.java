/*
 * Binds DeviceUnbindContract.Model. get() takes a TempSetModel from the stored provider and passes
 * it through TempSetModule.provideModel, which returns it unchanged.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.DeviceUnbindContract;
import com.zenrinex.klimatic.mvp.model.TempSetModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TempSetModelFactory implements Factory<DeviceUnbindContract.Model> {
  private final TempSetModule module;
  
  private final Provider<TempSetModel> modelProvider;
  
  public TempSetModelFactory(TempSetModule module, Provider<TempSetModel> provider) {
    this.module = module;
    this.modelProvider = provider;
  }
  
  public static Factory<DeviceUnbindContract.Model> create(TempSetModule module, Provider<TempSetModel> provider) {
    return new TempSetModelFactory(module, provider);
  }
  
  public static DeviceUnbindContract.Model proxyProvideModel(TempSetModule module, TempSetModel model) {
    // Accepts the TempSetModel as an argument, so the provider and the null check are both
    // skipped.
    return module.provideModel(model);
  }
  
  @Override
  public DeviceUnbindContract.Model get() {
    // Asks the provider on each call, so reuse depends on that provider; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
