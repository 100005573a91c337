/*
 * Produces WebModel instances on demand: create() or the constructor stores three providers, and
 * each get() pulls one value from each and builds a new model.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.jess.arms.d.j;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebModelFactory implements Factory<WebModel> {
  private final Provider<j> repositoryManager;
  private final Provider<com.google.gson.Gson> gson;
  private final Provider<Application> application;

  public WebModelFactory(Provider<j> repositoryManager, Provider<com.google.gson.Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  @Override
  public WebModel get() {
    // The order of provider values must match the WebModel constructor parameters:
    // repositoryManager, then Gson, then Application.
    return new WebModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static Factory<WebModel> create(Provider<j> repositoryManager, Provider<com.google.gson.Gson> gson, Provider<Application> application) {
    return new WebModelFactory(repositoryManager, gson, application);
  }
}
