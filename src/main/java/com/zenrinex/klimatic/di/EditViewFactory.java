/*
 * Exposes the view stored by EditModule's constructor as EmptyContract.View, so every injection
 * point receives that one view object.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.EmptyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies EmptyContract.View from EditModule, asking the module on every get().
 */
public final class EditViewFactory implements Factory<EmptyContract.View> {
  private final EditModule module;

  public EditViewFactory(EditModule module) {
    this.module = module;
  }

  @Override
  public EmptyContract.View get() {
    // provideView() returns the constructor argument, so constructing EditModule with null makes
    // this throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmptyContract.View> create(EditModule module) {
    return new EditViewFactory(module);
  }

  /**
   * Proxies {@link EditModule#provideView()}.
   */
  public static EmptyContract.View proxyProvideEditView(EditModule instance) {
    return instance.provideView();
  }
}
