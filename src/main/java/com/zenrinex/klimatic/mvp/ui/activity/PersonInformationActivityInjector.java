/*
 * Gives a PersonInformationActivity its PersonInformationPresenter. It holds a Provider, and
 * whenever injectMembers runs it takes a presenter from it and lets
 * BaseActivityMembersInjector.injectPresenter store it in the activity.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.PersonInformationPresenter;

/**
 * Injects the presenter into {@link PersonInformationActivity}.
 */
public final class PersonInformationActivityInjector implements
    dagger.MembersInjector<PersonInformationActivity> {
  private final javax.inject.Provider<PersonInformationPresenter> presenterProvider;

  public PersonInformationActivityInjector(
      javax.inject.Provider<PersonInformationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static shorthand for the constructor, returned as the MembersInjector interface so callers
   * need not name this class.
   */
  public static dagger.MembersInjector<PersonInformationActivity> create(
      javax.inject.Provider<PersonInformationPresenter> presenterProvider) {
    return new PersonInformationActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonInformationActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
