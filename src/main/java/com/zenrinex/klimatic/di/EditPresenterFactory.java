/*
 * Supplies EmptyContract.Model by taking an EditModel from the provider and passing it through
 * EditModule.providePresenter(), which returns that same model. get() holds no cache, so a fresh
 * provider lookup happens each time.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.EditModel;
import com.zenrinex.klimatic.contract.EmptyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditPresenterFactory implements Factory<EmptyContract.Model> {
  private final EditModule module;

  private final Provider<EditModel> provider;

  public EditPresenterFactory(EditModule module, Provider<EditModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public EmptyContract.Model get() {
    // Because providePresenter returns its argument unchanged, a null here can only come from the
    // provider; checkNotNull then throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmptyContract.Model> create(
      EditModule module, Provider<EditModel> provider) {
    return new EditPresenterFactory(module, provider);
  }

  /**
   * Proxies {@link EditModule#providePresenter(EditModel)}.
   */
  public static EmptyContract.Model proxyProvideEditPresenter(
      EditModule instance, EditModel model) {
    return instance.providePresenter(model);
  }
}
