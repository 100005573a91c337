/*
 * Dagger members injector for BaseActivity. injectMembers asks the provider for a presenter on
 * each call and assigns it to the protected field, which this same-package class can write
 * directly. Generated components such as DaggerAboutActivityComponent also call the static
 * injectPresenter.
 */
package com.zenrinex.klimatic.base;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivityMembersInjector<P extends com.jess.arms.mvp.b_2> implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> presenterProvider;

  public BaseActivityMembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends com.jess.arms.mvp.b_2> MembersInjector<BaseActivity<P>> create(
      Provider<P> presenterProvider) {
    return new BaseActivityMembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends com.jess.arms.mvp.b_2> void injectPresenter(
      BaseActivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
