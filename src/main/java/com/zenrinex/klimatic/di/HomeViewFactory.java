/*
 * Supplies HomePageContract.View by reading the View stored in a HomeModule; get() checks for null
 * and the static proxy does not.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.HomePageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewFactory implements Factory<HomePageContract.View> {
  private final HomeModule module;
  
  public HomeViewFactory(HomeModule module) {
    this.module = module;
  }
  
  public static Factory<HomePageContract.View> create(HomeModule module) {
    return new HomeViewFactory(module);
  }
  
  public static HomePageContract.View proxyProvideView(HomeModule module) {
    return module.getView();
  }
  
  @Override
  public HomePageContract.View get() {
    // If the module was built with a null View, this throws NullPointerException rather than
    // injecting null.
    return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
