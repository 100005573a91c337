/*
 * Builds a HomeItemAdapter for injection. get() draws a HomeItem list from the stored provider and
 * passes it to MyHomeModule.provideAdapter, which also reads the context from the module's stored
 * View.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.adapter.HomeItemAdapter;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyHomeAdapterFactory implements Factory<HomeItemAdapter> {
  private final MyHomeModule module;
  
  private final Provider<List<HomeListData.HomeItem>> listProvider;
  
  public MyHomeAdapterFactory(MyHomeModule module, Provider<List<HomeListData.HomeItem>> provider) {
    this.module = module;
    this.listProvider = provider;
  }
  
  public static Factory<HomeItemAdapter> create(MyHomeModule module, Provider<List<HomeListData.HomeItem>> provider) {
    return new MyHomeAdapterFactory(module, provider);
  }
  
  public static HomeItemAdapter proxyProvideAdapter(MyHomeModule module, List<HomeListData.HomeItem> list) {
    // Receives the list directly, so the provider and the null check are skipped.
    return module.provideAdapter(list);
  }
  
  @Override
  public HomeItemAdapter get() {
    // The list is fetched before the module is called, and a null adapter throws
    // NullPointerException.
    return Preconditions.checkNotNull(this.module.provideAdapter(this.listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
