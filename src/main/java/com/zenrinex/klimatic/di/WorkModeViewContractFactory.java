/*
 * Supplies the DeviceRenameContract.View binding from WorkModeModule.getView, and fails with
 * NullPointerException when the module was constructed with a null view.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.DeviceRenameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkModeViewContractFactory implements Factory<DeviceRenameContract.View> {
  private final WorkModeModule module;

  public WorkModeViewContractFactory(WorkModeModule module) {
    this.module = module;
  }

  @Override
  public DeviceRenameContract.View get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceRenameContract.View> create(WorkModeModule module) {
    return new WorkModeViewContractFactory(module);
  }

  /** Proxies {@link WorkModeModule#getView()}. */
  public static DeviceRenameContract.View proxyProvideWorkModeViewContract(WorkModeModule instance) {
    // Skips the null check in get(), returning the stored view even when it is null.
    return instance.getView();
  }
}
