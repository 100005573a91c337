/*
 * Binds ServicePhoneContract.Model. get() takes a MineModel from the stored provider and passes it
 * through MineModule.provideModel, which returns it unchanged.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.ServicePhoneContract;
import com.zenrinex.klimatic.mvp.model.MineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModelFactory implements Factory<ServicePhoneContract.Model> {
  private final MineModule module;
  
  private final Provider<MineModel> modelProvider;
  
  public MineModelFactory(MineModule module, Provider<MineModel> provider) {
    this.module = module;
    this.modelProvider = provider;
  }
  
  public static Factory<ServicePhoneContract.Model> create(MineModule module, Provider<MineModel> provider) {
    return new MineModelFactory(module, provider);
  }
  
  public static ServicePhoneContract.Model proxyProvideModel(MineModule module, MineModel model) {
    // Takes the MineModel as an argument, so no provider is consulted and no null check runs.
    return module.provideModel(model);
  }
  
  @Override
  public ServicePhoneContract.Model get() {
    // Queries the provider on every call; a null from the module throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
