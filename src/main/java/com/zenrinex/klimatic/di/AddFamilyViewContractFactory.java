/*
 * Supplies the FamilyContract.View binding from the view held by an AddFamilyModule, and get()
 * throws NullPointerException when that view is null.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.FamilyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddFamilyViewContractFactory implements Factory<FamilyContract.View> {
  private final AddFamilyModule module;

  public AddFamilyViewContractFactory(AddFamilyModule module) {
    this.module = module;
  }

  @Override
  public FamilyContract.View get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FamilyContract.View> create(AddFamilyModule module) {
    return new AddFamilyViewContractFactory(module);
  }

  /** Proxies {@link AddFamilyModule#getView()}. */
  public static FamilyContract.View proxyProvideAddFamilyViewContract(AddFamilyModule instance) {
    // Reads the module's view directly, skipping the null check done in get().
    return instance.getView();
  }
}
