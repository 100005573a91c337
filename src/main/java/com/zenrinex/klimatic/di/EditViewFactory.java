package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.EmptyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies EmptyContract.View2 from EditModule, asking the module on every get().
 */
public final class EditViewFactory implements Factory<EmptyContract.View2> {
  private final EditModule module;

  public EditViewFactory(EditModule module) {
    this.module = module;
  }

  @Override
  public EmptyContract.View2 get() {
    // A null view throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmptyContract.View2> create(EditModule module) {
    return new EditViewFactory(module);
  }

  /**
   * Proxies {@link EditModule#provideView()}.
   */
  public static EmptyContract.View2 proxyProvideEditView(EditModule instance) {
    // Returns the view unchecked.
    return instance.provideView();
  }
}
