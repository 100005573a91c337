/*
 * Supplies PersonInfoContract.Model by pulling a PersonInformationModel from the provider and
 * passing it to PersonInformationModule.providePresenter(), which returns that same object. The
 * factory stores only the module and provider, so each get() performs a new provider lookup.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.mvp.model.PersonInformationModel;
import com.zenrinex.klimatic.contract.PersonInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PersonInformationPresenterFactory
    implements Factory<PersonInfoContract.Model> {
  private final PersonInformationModule module;

  private final Provider<PersonInformationModel> provider;

  public PersonInformationPresenterFactory(PersonInformationModule module,
      Provider<PersonInformationModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PersonInfoContract.Model get() {
    // Since the module hands back its argument, a NullPointerException with this message means the
    // provider returned null.
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonInfoContract.Model> create(
      PersonInformationModule module,
      Provider<PersonInformationModel> provider) {
    return new PersonInformationPresenterFactory(module, provider);
  }

  /**
   * Proxies {@link PersonInformationModule#providePresenter(PersonInformationModel)}.
   */
  public static PersonInfoContract.Model proxyProvidePersonInformationPresenter(
      PersonInformationModule instance, PersonInformationModel model) {
    // Skips the provider and the null check, passing the given model straight to the module.
    return instance.providePresenter(model);
  }
}
