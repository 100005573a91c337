/*
 * Supplies the BlankContract.Model binding. get() takes a MyQrcodeModel from modelProvider, passes
 * it to MyQrcodeModule.provideModel and throws NullPointerException if the result is null. The
 * static proxy calls provideModel directly, without the check.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.MyQrcodeModel;
import com.zenrinex.klimatic.contract.BlankContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrcodeModelContractFactory implements Factory<BlankContract.Model> {
  private final MyQrcodeModule module;

  private final Provider<MyQrcodeModel> modelProvider;

  public QrcodeModelContractFactory(MyQrcodeModule module,
      Provider<MyQrcodeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BlankContract.Model get() {
    // The provider is queried on every get(); the factory stores no model of its own.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlankContract.Model> create(MyQrcodeModule module,
      Provider<MyQrcodeModel> modelProvider) {
    return new QrcodeModelContractFactory(module, modelProvider);
  }

  /** Proxies {@link MyQrcodeModule#provideModel(MyQrcodeModel)}. */
  public static BlankContract.Model proxyProvideQrcodeModelContract(MyQrcodeModule instance,
      MyQrcodeModel model) {
    return instance.provideModel(model);
  }
}
