/*
 * Injects a MyQrcodeActivity with a MyQrcodePresenter. It keeps a Provider, and on each
 * injectMembers call it fetches a presenter and delegates its assignment to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.MyQrcodePresenter;

/**
 * Injects the presenter into {@link MyQrcodeActivity}.
 */
public final class MyQrcodeActivityInjector implements dagger.MembersInjector<MyQrcodeActivity> {
  private final javax.inject.Provider<MyQrcodePresenter> presenterProvider;

  public MyQrcodeActivityInjector(javax.inject.Provider<MyQrcodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MyQrcodeActivity> create(javax.inject.Provider<MyQrcodePresenter> presenterProvider) {
    return new MyQrcodeActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyQrcodeActivity instance) {
    // Nothing besides the presenter is set here; other activity fields are left untouched.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
