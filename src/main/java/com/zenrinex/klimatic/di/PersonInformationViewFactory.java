/*
 * Exposes the view stored by PersonInformationModule's constructor as PersonInfoContract.View,
 * returning that same object on every call.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.PersonInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PersonInfoContract.View from the module. The module is asked again on every get().
 */
public final class PersonInformationViewFactory
    implements Factory<PersonInfoContract.View> {
  private final PersonInformationModule module;

  public PersonInformationViewFactory(PersonInformationModule module) {
    this.module = module;
  }

  @Override
  public PersonInfoContract.View get() {
    // A module built with a null view makes this throw NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonInfoContract.View> create(
      PersonInformationModule module) {
    return new PersonInformationViewFactory(module);
  }

  /** Proxies {@link PersonInformationModule#provideView()}. */
  public static PersonInfoContract.View proxyProvidePersonInformationView(
      PersonInformationModule instance) {
    // Returns provideView() directly, with no null check.
    return instance.provideView();
  }
}
