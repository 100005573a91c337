/*
 * Dagger factory for AddFamilyModel: the constructor keeps three providers, and each get() pulls
 * one value from each and hands j, Gson and Application to the AddFamilyModel constructor.
 */
package com.zenrinex.klimatic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.d.j;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFamilyModelFactory implements Factory<AddFamilyModel> {
  private final Provider<j> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddFamilyModelFactory(
      Provider<j> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddFamilyModel get() {
    // Every call yields a separate AddFamilyModel; the three providers are queried here, in
    // argument order.
    return new AddFamilyModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory without reading any of them.
   */
  public static Factory<AddFamilyModel> create(
      Provider<j> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddFamilyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
