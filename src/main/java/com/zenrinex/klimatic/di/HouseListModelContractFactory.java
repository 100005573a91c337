/*
 * Supplies the LayoutContract.Model binding. get() obtains a HouseListModel from modelProvider,
 * passes it to HouseListModule.provideModel and throws NullPointerException if the result is null.
 * The static proxy calls provideModel directly, with no null check.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.HouseListModel;
import com.zenrinex.klimatic.contract.LayoutContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseListModelContractFactory implements Factory<LayoutContract.Model> {
  private final HouseListModule module;

  private final Provider<HouseListModel> modelProvider;

  public HouseListModelContractFactory(HouseListModule module,
      Provider<HouseListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LayoutContract.Model get() {
    // modelProvider.get() is evaluated before provideModel, so a failure while building the
    // HouseListModel surfaces here before the module is consulted.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LayoutContract.Model> create(HouseListModule module,
      Provider<HouseListModel> modelProvider) {
    return new HouseListModelContractFactory(module, modelProvider);
  }

  /** Proxies {@link HouseListModule#provideModel(HouseListModel)}. */
  public static LayoutContract.Model proxyProvideHouseListModelContract(HouseListModule instance,
      HouseListModel model) {
    return instance.provideModel(model);
  }
}
