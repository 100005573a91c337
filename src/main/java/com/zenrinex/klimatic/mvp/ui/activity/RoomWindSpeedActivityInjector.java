/*
 * Injects a RoomWindSpeedActivity with a RoomWindSpeedPresenter. One Provider is kept, and each
 * injectMembers call fetches a presenter and passes it, with the target activity, to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.RoomWindSpeedPresenter;

/**
 * Injects the presenter into {@link RoomWindSpeedActivity}.
 */
public final class RoomWindSpeedActivityInjector implements dagger.MembersInjector<RoomWindSpeedActivity> {
  private final javax.inject.Provider<RoomWindSpeedPresenter> presenterProvider;

  public RoomWindSpeedActivityInjector(javax.inject.Provider<RoomWindSpeedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<RoomWindSpeedActivity> create(
      javax.inject.Provider<RoomWindSpeedPresenter> presenterProvider) {
    return new RoomWindSpeedActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RoomWindSpeedActivity instance) {
    // Only the presenter is injected; no other field of the activity is written here.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
