/*
 * Supplies PlaceholderContract.View by reading the View stored in a WebModule; get() checks for
 * null and the static proxy does not.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.PlaceholderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewFactory implements Factory<PlaceholderContract.View> {
  private final WebModule module;
  
  public WebViewFactory(WebModule module) {
    this.module = module;
  }
  
  public static Factory<PlaceholderContract.View> create(WebModule module) {
    return new WebViewFactory(module);
  }
  
  public static PlaceholderContract.View proxyProvideView(WebModule module) {
    return module.getView();
  }
  
  @Override
  public PlaceholderContract.View get() {
    // A module built with a null View makes this throw NullPointerException rather than injecting
    // null.
    return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
