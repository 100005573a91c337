/*
 * Supplies the FamilyContract.Model binding. get() takes an AddFamilyModel from modelProvider,
 * passes it through AddFamilyModule.provideAddFamilyModel and throws NullPointerException if the
 * result is null. create wraps a module and a provider in a new factory.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.AddFamilyModel;
import com.zenrinex.klimatic.contract.FamilyContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddFamilyModelContractFactory implements Factory<FamilyContract.Model> {
  private final AddFamilyModule module;

  private final Provider<AddFamilyModel> modelProvider;

  public AddFamilyModelContractFactory(AddFamilyModule module,
      Provider<AddFamilyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FamilyContract.Model get() {
    // modelProvider is asked on every get(), so the scoping of the model is decided by that
    // provider, not here.
    return Preconditions.checkNotNull(
        module.provideAddFamilyModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FamilyContract.Model> create(AddFamilyModule module,
      Provider<AddFamilyModel> modelProvider) {
    return new AddFamilyModelContractFactory(module, modelProvider);
  }

  /** Proxies {@link AddFamilyModule#provideAddFamilyModel(AddFamilyModel)}. */
  public static FamilyContract.Model proxyProvideAddFamilyModelContract(AddFamilyModule instance,
      AddFamilyModel model) {
    return instance.provideAddFamilyModel(model);
  }
}
