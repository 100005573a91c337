/*
 * Supplies a DataHelper by calling HouseModule.provideGridDecoration() each time get() runs,
 * holding no cached instance.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.app.utils.helper.DataHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUtilsFactory implements Factory<DataHelper> {
  private final HouseModule module;

  public AppUtilsFactory(HouseModule module) {
    this.module = module;
  }

  @Override
  public DataHelper get() {
    // A null from the module fails here with a NullPointerException carrying this message; the
    // static proxy below skips this check.
    return Preconditions.checkNotNull(
        module.provideGridDecoration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataHelper> create(HouseModule module) {
    return new AppUtilsFactory(module);
  }

  /** Proxies {@link HouseModule#provideGridDecoration()}. */
  public static DataHelper proxyProvideAppUtils(HouseModule instance) {
    return instance.provideGridDecoration();
  }
}
