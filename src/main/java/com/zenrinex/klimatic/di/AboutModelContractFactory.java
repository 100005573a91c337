/*
 * Supplies the UpgradeContract.Model binding. get() pulls an AboutModel from the injected
 * provider, hands it to AboutModule.provideAboutModel and rejects a null result with
 * NullPointerException. create builds the factory from a module and a provider, and the static
 * proxy calls the module directly without the null check.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.AboutModel;
import com.zenrinex.klimatic.contract.UpgradeContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutModelContractFactory implements Factory<UpgradeContract.Model> {
  private final AboutModule module;

  private final Provider<AboutModel> modelProvider;

  public AboutModelContractFactory(AboutModule module,
      Provider<AboutModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UpgradeContract.Model get() {
    // modelProvider.get() is called on every get(), so whether callers share one AboutModel is
    // decided by that provider, not by this factory.
    return Preconditions.checkNotNull(
        module.provideAboutModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpgradeContract.Model> create(AboutModule module,
      Provider<AboutModel> modelProvider) {
    return new AboutModelContractFactory(module, modelProvider);
  }

  /** Proxies {@link AboutModule#provideAboutModel(AboutModel)}. */
  public static UpgradeContract.Model proxyProvideAboutModelContract(AboutModule instance,
      AboutModel model) {
    return instance.provideAboutModel(model);
  }
}
