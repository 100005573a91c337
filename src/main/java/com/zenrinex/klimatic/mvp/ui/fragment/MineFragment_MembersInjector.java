/*
 * Fills a MineFragment's injected members: each injectMembers call asks the stored provider for a
 * MinePresenter and passes it to the shared base-fragment injector, which sets the presenter field
 * that updateUserInfo tests.
 */
package com.zenrinex.klimatic.mvp.ui.fragment;

import com.zenrinex.klimatic.base.BaseFragmentMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.MinePresenter;

import dagger.MembersInjector;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final javax.inject.Provider<MinePresenter> presenterProvider;

  public MineFragment_MembersInjector(javax.inject.Provider<MinePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineFragment> create(javax.inject.Provider<MinePresenter> presenterProvider) {
    return new MineFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // The provider is queried once per call, so a later injection sets whatever presenter the
    // provider returns then.
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
