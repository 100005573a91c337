/*
 * Supplies the MyRoomContract.Model binding. get() obtains a MyRoomModel from modelProvider,
 * passes it through MyRoomModule.provideMyRoomModel and throws NullPointerException on a null
 * result. The static proxy makes the same module call without the check.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.MyRoomModel;
import com.zenrinex.klimatic.contract.MyRoomContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyRoomModelContractFactory implements Factory<MyRoomContract.Model> {
  private final MyRoomModule module;

  private final Provider<MyRoomModel> modelProvider;

  public MyRoomModelContractFactory(MyRoomModule module,
      Provider<MyRoomModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyRoomContract.Model get() {
    // Every get() goes back to modelProvider, so whether callers share one MyRoomModel is decided
    // by that provider.
    return Preconditions.checkNotNull(
        module.provideMyRoomModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyRoomContract.Model> create(MyRoomModule module,
      Provider<MyRoomModel> modelProvider) {
    return new MyRoomModelContractFactory(module, modelProvider);
  }

  /** Proxies {@link MyRoomModule#provideMyRoomModel(MyRoomModel)}. */
  public static MyRoomContract.Model proxyProvideMyRoomModelContract(MyRoomModule instance,
      MyRoomModel model) {
    return instance.provideMyRoomModel(model);
  }
}
