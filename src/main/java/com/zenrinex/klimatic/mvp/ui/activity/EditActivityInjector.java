package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.EditPresenter;

/**
 * Injects the presenter into {@link EditActivity}.
 */
public final class EditActivityInjector implements f.g_2<EditActivity> {
  private final g.a.c_2<EditPresenter> presenterProvider;

  public EditActivityInjector(g.a.c_2<EditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equal to the constructor. The provider is stored and not queried until
   * injection.
   */
  public static f.g_2<EditActivity> create(g.a.c_2<EditPresenter> presenterProvider) {
    return new EditActivityInjector(presenterProvider);
  }

  @Override
  public void a(EditActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
