/*
 * Supplies RoomWindSpeedModel instances, constructing a new one on each get() from the three
 * providers handed to the constructor or to create().
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.jess.arms.d.j;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoomWindSpeedModelFactory implements Factory<RoomWindSpeedModel> {
  /**
   * Holding providers defers resolution, so each model receives whatever the providers return at
   * the moment get() runs.
   */
  private final Provider<j> repositoryManager;
  private final Provider<com.google.gson.Gson> gson;
  private final Provider<Application> application;

  public RoomWindSpeedModelFactory(Provider<j> repositoryManager, Provider<com.google.gson.Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  @Override
  public RoomWindSpeedModel get() {
    return new RoomWindSpeedModel(repositoryManager.get(), gson.get(), application.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get() is called.
   */
  public static Factory<RoomWindSpeedModel> create(Provider<j> repositoryManager, Provider<com.google.gson.Gson> gson, Provider<Application> application) {
    return new RoomWindSpeedModelFactory(repositoryManager, gson, application);
  }
}
