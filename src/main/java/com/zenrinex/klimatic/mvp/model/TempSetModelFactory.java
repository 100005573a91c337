/*
 * Supplies TempSetModel objects, creating one per get() call from three providers fixed at
 * construction; the factory itself holds no model and no other state.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.jess.arms.d.j;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TempSetModelFactory implements Factory<TempSetModel> {
  private final Provider<j> repositoryManager;
  private final Provider<com.google.gson.Gson> gson;
  private final Provider<Application> application;

  public TempSetModelFactory(Provider<j> repositoryManager, Provider<com.google.gson.Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  @Override
  public TempSetModel get() {
    // Each provider is queried afresh here, so whether Gson or Application is shared between
    // models is decided by those providers, not by this factory.
    return new TempSetModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static Factory<TempSetModel> create(Provider<j> repositoryManager, Provider<com.google.gson.Gson> gson, Provider<Application> application) {
    return new TempSetModelFactory(repositoryManager, gson, application);
  }
}
