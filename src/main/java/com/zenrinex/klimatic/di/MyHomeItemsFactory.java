/*
 * Supplies the HomeItem list by calling MyHomeModule.provideItems, which returns a new empty
 * ArrayList, so each get() yields a separate list.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.entity.HomeListData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyHomeItemsFactory implements Factory<List<HomeListData.HomeItem>> {
  private final MyHomeModule module;
  
  public MyHomeItemsFactory(MyHomeModule module) {
    this.module = module;
  }
  
  public static Factory<List<HomeListData.HomeItem>> create(MyHomeModule module) {
    return new MyHomeItemsFactory(module);
  }
  
  public static List<HomeListData.HomeItem> proxyProvideItems(MyHomeModule module) {
    return module.provideItems();
  }
  
  @Override
  public List<HomeListData.HomeItem> get() {
    // Wraps the module call in a null check that throws NullPointerException with this message.
    return Preconditions.checkNotNull(this.module.provideItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
