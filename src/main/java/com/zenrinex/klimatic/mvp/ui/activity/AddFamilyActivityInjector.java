/*
 * Hands an AddFamilyActivity its presenter. It stores a Provider of AddFamilyPresenter, and on
 * each injectMembers call it takes one instance and routes the assignment through
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.AddFamilyPresenter;

/**
 * Injects the presenter into {@link AddFamilyActivity}.
 */
public final class AddFamilyActivityInjector implements dagger.MembersInjector<AddFamilyActivity> {
  private final javax.inject.Provider<AddFamilyPresenter> presenterProvider;

  public AddFamilyActivityInjector(javax.inject.Provider<AddFamilyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor; it adds no caching of its own.
   */
  public static dagger.MembersInjector<AddFamilyActivity> create(javax.inject.Provider<AddFamilyPresenter> presenterProvider) {
    return new AddFamilyActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddFamilyActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
