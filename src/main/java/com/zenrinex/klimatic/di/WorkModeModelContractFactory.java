/*
 * Supplies the DeviceRenameContract.Model binding. get() obtains a WorkModeModel from
 * modelProvider, passes it to WorkModeModule.provideWorkModeModel and throws NullPointerException
 * on a null result. The static proxy makes the same module call with no null check.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.WorkModeModel;
import com.zenrinex.klimatic.contract.DeviceRenameContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkModeModelContractFactory implements Factory<DeviceRenameContract.Model> {
  private final WorkModeModule module;

  private final Provider<WorkModeModel> modelProvider;

  public WorkModeModelContractFactory(WorkModeModule module,
      Provider<WorkModeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceRenameContract.Model get() {
    // modelProvider.get() runs on each call, so reuse of one WorkModeModel depends entirely on
    // that provider.
    return Preconditions.checkNotNull(
        module.provideWorkModeModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceRenameContract.Model> create(WorkModeModule module,
      Provider<WorkModeModel> modelProvider) {
    return new WorkModeModelContractFactory(module, modelProvider);
  }

  /** Proxies {@link WorkModeModule#provideWorkModeModel(WorkModeModel)}. */
  public static DeviceRenameContract.Model proxyProvideWorkModeModelContract(WorkModeModule instance,
      WorkModeModel model) {
    return instance.provideWorkModeModel(model);
  }
}
