package com.zenrinex.klimatic.mvp.ui.fragment;

import com.zenrinex.klimatic.base.BaseFragmentMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.MinePresenter;

import f.g_2;

/**
 * Injects only the presenter. MineFragment.updateUserInfo does nothing until this has run.
 */
public final class MineFragment_MembersInjector implements g_2<MineFragment> {
  private final g.a.c_2<MinePresenter> presenterProvider;

  public MineFragment_MembersInjector(g.a.c_2<MinePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<MineFragment> create(g.a.c_2<MinePresenter> presenterProvider) {
    return new MineFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void a(MineFragment instance) {
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
