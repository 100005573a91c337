/*
 * Binds PermissionContract.Model. get() takes a SplashModel from the stored provider and passes it
 * to SplashModule.providePresenter, and the result is what gets injected.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.PermissionContract;
import com.zenrinex.klimatic.mvp.model.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModelFactory implements Factory<PermissionContract.Model> {
  private final SplashModule module;
  
  private final Provider<SplashModel> modelProvider;
  
  public SplashModelFactory(SplashModule module, Provider<SplashModel> provider) {
    this.module = module;
    this.modelProvider = provider;
  }
  
  public static Factory<PermissionContract.Model> create(SplashModule module, Provider<SplashModel> provider) {
    return new SplashModelFactory(module, provider);
  }
  
  public static PermissionContract.Model proxyProvideModel(SplashModule module, SplashModel model) {
    // Calls providePresenter with the given model directly, with no provider and no null check.
    return module.providePresenter(model);
  }
  
  @Override
  public PermissionContract.Model get() {
    // Queries the provider on every call, and a null from providePresenter throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(this.module.providePresenter(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
