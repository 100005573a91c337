/*
 * Binds PlaceholderContract.Model. get() takes a WebModel from the stored provider and passes it
 * through WebModule.provideModel, which returns it unchanged.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.PlaceholderContract;
import com.zenrinex.klimatic.mvp.model.WebModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebModelFactory implements Factory<PlaceholderContract.Model> {
  private final WebModule module;
  
  private final Provider<WebModel> modelProvider;
  
  public WebModelFactory(WebModule module, Provider<WebModel> provider) {
    this.module = module;
    this.modelProvider = provider;
  }
  
  public static Factory<PlaceholderContract.Model> create(WebModule module, Provider<WebModel> provider) {
    return new WebModelFactory(module, provider);
  }
  
  public static PlaceholderContract.Model proxyProvideModel(WebModule module, WebModel model) {
    // Uses the supplied WebModel directly, with no provider call and no null check.
    return module.provideModel(model);
  }
  
  @Override
  public PlaceholderContract.Model get() {
    // Queries the provider on every call; a null from the module raises NullPointerException with
    // this message.
    return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
