/*
 * Binds RoomDeviceContract.Model. get() takes a HotWaterModel from the stored provider and passes
 * it through HotWaterModule.provideModel, which returns it unchanged.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.RoomDeviceContract;
import com.zenrinex.klimatic.mvp.model.HotWaterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotWaterModelFactory implements Factory<RoomDeviceContract.Model> {
  private final HotWaterModule module;
  
  private final Provider<HotWaterModel> modelProvider;
  
  public HotWaterModelFactory(HotWaterModule module, Provider<HotWaterModel> provider) {
    this.module = module;
    this.modelProvider = provider;
  }
  
  public static Factory<RoomDeviceContract.Model> create(HotWaterModule module, Provider<HotWaterModel> provider) {
    return new HotWaterModelFactory(module, provider);
  }
  
  public static RoomDeviceContract.Model proxyProvideModel(HotWaterModule module, HotWaterModel model) {
    // Accepts the model directly, bypassing the provider and the null check.
    return module.provideModel(model);
  }
  
  @Override
  public RoomDeviceContract.Model get() {
    // The provider is queried on every call; a null from the module raises NullPointerException
    // with this message.
    return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
