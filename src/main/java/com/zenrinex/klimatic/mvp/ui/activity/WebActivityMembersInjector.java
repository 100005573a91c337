/*
 * Gives a WebActivity its presenter. Each injectMembers call takes a value from the provider and
 * passes it to BaseActivityMembersInjector.injectPresenter.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.WebPresenter;

public final class WebActivityMembersInjector implements dagger.MembersInjector<WebActivity> {
  private final javax.inject.Provider<WebPresenter> presenterProvider;

  public WebActivityMembersInjector(javax.inject.Provider<WebPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<WebActivity> create(javax.inject.Provider<WebPresenter> presenterProvider) {
    return new WebActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    // The provider is read here on each injection, not when the injector is constructed.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
