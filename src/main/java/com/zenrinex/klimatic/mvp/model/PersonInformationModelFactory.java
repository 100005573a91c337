/*
 * Supplies PersonInformationModel instances to the dependency graph, building a fresh model on
 * every get() call from three providers captured at construction.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.jess.arms.d.j;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersonInformationModelFactory implements Factory<PersonInformationModel> {
  /**
   * Providers are stored rather than their values, so each get() resolves its dependencies only
   * when a model is actually requested.
   */
  private final Provider<j> repositoryManager;
  private final Provider<com.google.gson.Gson> gson;
  private final Provider<Application> application;

  public PersonInformationModelFactory(Provider<j> repositoryManager, Provider<com.google.gson.Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  @Override
  public PersonInformationModel get() {
    // Arguments follow the PersonInformationModel constructor order: the repositoryManager value,
    // then Gson, then Application.
    return new PersonInformationModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static Factory<PersonInformationModel> create(Provider<j> repositoryManager, Provider<com.google.gson.Gson> gson, Provider<Application> application) {
    return new PersonInformationModelFactory(repositoryManager, gson, application);
  }
}
