/*
 * Binds RoomOperateContract.Model. get() takes a MyHomeModel from the stored provider and passes
 * it through MyHomeModule.provideModel, which returns it unchanged.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.RoomOperateContract;
import com.zenrinex.klimatic.mvp.model.MyHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyHomeModelFactory implements Factory<RoomOperateContract.Model> {
  private final MyHomeModule module;
  
  private final Provider<MyHomeModel> modelProvider;
  
  public MyHomeModelFactory(MyHomeModule module, Provider<MyHomeModel> provider) {
    this.module = module;
    this.modelProvider = provider;
  }
  
  public static Factory<RoomOperateContract.Model> create(MyHomeModule module, Provider<MyHomeModel> provider) {
    return new MyHomeModelFactory(module, provider);
  }
  
  public static RoomOperateContract.Model proxyProvideModel(MyHomeModule module, MyHomeModel model) {
    // Takes the MyHomeModel directly, bypassing the provider and the null check.
    return module.provideModel(model);
  }
  
  @Override
  public RoomOperateContract.Model get() {
    // Asks the provider on every call, so reuse depends on that provider; a null result raises
    // NullPointerException.
    return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
