/*
 * Supplies the BlankContract.View binding by reading MyQrcodeModule.getView, and throws
 * NullPointerException when it returns null.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.BlankContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrcodeViewContractFactory implements Factory<BlankContract.View> {
  private final MyQrcodeModule module;

  public QrcodeViewContractFactory(MyQrcodeModule module) {
    this.module = module;
  }

  @Override
  public BlankContract.View get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlankContract.View> create(MyQrcodeModule module) {
    return new QrcodeViewContractFactory(module);
  }

  /** Proxies {@link MyQrcodeModule#getView()}. */
  public static BlankContract.View proxyProvideQrcodeViewContract(MyQrcodeModule instance) {
    // Delegates straight to the module, so a null view is returned rather than rejected.
    return instance.getView();
  }
}
