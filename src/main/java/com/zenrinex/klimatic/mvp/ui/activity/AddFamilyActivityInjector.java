package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.AddFamilyPresenter;

/**
 * Injects the presenter into {@link AddFamilyActivity}.
 */
public final class AddFamilyActivityInjector implements f.g_2<AddFamilyActivity> {
  private final g.a.c_2<AddFamilyPresenter> presenterProvider;

  public AddFamilyActivityInjector(g.a.c_2<AddFamilyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equal to the constructor. The provider is stored and not queried until
   * injection.
   */
  public static f.g_2<AddFamilyActivity> create(g.a.c_2<AddFamilyPresenter> presenterProvider) {
    return new AddFamilyActivityInjector(presenterProvider);
  }

  @Override
  public void a(AddFamilyActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
