/*
 * Dagger members injector for BaseFragment. injectMembers asks the provider for a presenter on
 * each call and writes it to the protected, nullable presenter field, which this same-package
 * class can access directly. Component code can call the static injectPresenter to assign an
 * already obtained presenter.
 */
package com.zenrinex.klimatic.base;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseFragmentMembersInjector<P extends com.jess.arms.mvp.b_2> implements MembersInjector<BaseFragment<P>> {
  private final Provider<P> presenterProvider;

  public BaseFragmentMembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends com.jess.arms.mvp.b_2> MembersInjector<BaseFragment<P>> create(
      Provider<P> presenterProvider) {
    return new BaseFragmentMembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends com.jess.arms.mvp.b_2> void injectPresenter(
      BaseFragment<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
