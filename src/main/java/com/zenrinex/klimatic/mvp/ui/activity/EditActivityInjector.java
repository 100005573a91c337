/*
 * Gives an EditActivity its EditPresenter. On each injectMembers call, the Provider kept from
 * construction is asked for one presenter, and BaseActivityMembersInjector.injectPresenter
 * performs the assignment.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.EditPresenter;

/**
 * Injects the presenter into {@link EditActivity}.
 */
public final class EditActivityInjector implements dagger.MembersInjector<EditActivity> {
  private final javax.inject.Provider<EditPresenter> presenterProvider;

  public EditActivityInjector(javax.inject.Provider<EditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<EditActivity> create(javax.inject.Provider<EditPresenter> presenterProvider) {
    return new EditActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditActivity instance) {
    // The provider is queried at injection time, not at construction, so building this injector
    // creates no presenter.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
