/*
 * Supplies the PanelContract.Model binding. get() takes a HouseModel from modelProvider, hands it
 * to HouseModule.provideHouseModel and rejects a null result with NullPointerException. create
 * builds an instance from the module and the provider, and the static proxy calls the module
 * directly.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.HouseModel;
import com.zenrinex.klimatic.contract.PanelContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseModelContractFactory implements Factory<PanelContract.Model> {
  private final HouseModule module;

  private final Provider<HouseModel> modelProvider;

  public HouseModelContractFactory(HouseModule module,
      Provider<HouseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PanelContract.Model get() {
    // Nothing is cached, so each get() consults modelProvider and the module again.
    return Preconditions.checkNotNull(
        module.provideHouseModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PanelContract.Model> create(HouseModule module,
      Provider<HouseModel> modelProvider) {
    return new HouseModelContractFactory(module, modelProvider);
  }

  /** Proxies {@link HouseModule#provideHouseModel(HouseModel)}. */
  public static PanelContract.Model proxyProvideHouseModelContract(HouseModule instance,
      HouseModel model) {
    return instance.provideHouseModel(model);
  }
}
