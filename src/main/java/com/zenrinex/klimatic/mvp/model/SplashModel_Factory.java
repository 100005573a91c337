/*
 * Builds a new SplashModel per get() call, resolving the stored repositoryManager, Gson and
 * Application providers in that order and passing their values to the model constructor.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.jess.arms.d.j;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SplashModel_Factory implements Factory<SplashModel> {
  private final Provider<j> repositoryManager;
  private final Provider<com.google.gson.Gson> gson;
  private final Provider<Application> application;

  public SplashModel_Factory(Provider<j> repositoryManager, Provider<com.google.gson.Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  @Override
  public SplashModel get() {
    return new SplashModel(repositoryManager.get(), gson.get(), application.get());
  }

  /**
   * Equivalent to the public constructor; no instance is cached, so repeated get() calls on the
   * returned factory yield distinct models.
   */
  public static Factory<SplashModel> create(Provider<j> repositoryManager, Provider<com.google.gson.Gson> gson, Provider<Application> application) {
    return new SplashModel_Factory(repositoryManager, gson, application);
  }
}
