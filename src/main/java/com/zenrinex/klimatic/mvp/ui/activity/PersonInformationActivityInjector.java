package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.PersonInformationPresenter;

/**
 * Injects the presenter into {@link PersonInformationActivity}.
 */
public final class PersonInformationActivityInjector implements
    f.g_2<PersonInformationActivity> {
  private final g.a.c_2<PersonInformationPresenter> presenterProvider;

  public PersonInformationActivityInjector(
      g.a.c_2<PersonInformationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equal to the constructor. The provider is stored and not queried until
   * injection.
   */
  public static f.g_2<PersonInformationActivity> create(
      g.a.c_2<PersonInformationPresenter> presenterProvider) {
    return new PersonInformationActivityInjector(presenterProvider);
  }

  @Override
  public void a(PersonInformationActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
