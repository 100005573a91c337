/*
 * Binds HomePageContract.Model. get() takes a HomeModel from the stored provider and passes it
 * through HomeModule.provideModel, which hands it back unchanged.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.HomePageContract;
import com.zenrinex.klimatic.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModelFactory implements Factory<HomePageContract.Model> {
  private final HomeModule module;
  
  private final Provider<HomeModel> modelProvider;
  
  public HomeModelFactory(HomeModule module, Provider<HomeModel> provider) {
    this.module = module;
    this.modelProvider = provider;
  }
  
  public static Factory<HomePageContract.Model> create(HomeModule module, Provider<HomeModel> provider) {
    return new HomeModelFactory(module, provider);
  }
  
  /**
   * Takes the HomeModel directly, so neither the provider nor the null check is involved.
   */
  public static HomePageContract.Model proxyProvideModel(HomeModule module, HomeModel model) {
    return module.provideModel(model);
  }
  
  @Override
  public HomePageContract.Model get() {
    // Asks the provider on each call, so whether the same model is reused depends on that
    // provider; a null result throws NullPointerException.
    return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
