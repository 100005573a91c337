/*
 * Builds the presenter of AboutActivity and injects it. The Builder collects an AboutModule and
 * the a_2 component, checks both in build and passes itself to initialize, which wires the
 * providers in dependency order. Providers for objects taken from a_2 delegate to it on every get.
 * The model, the two contract bindings and the presenter are wrapped in DoubleCheck, so each is
 * created once per component. inject takes the presenter from its provider and stores it through
 * BaseActivityMembersInjector.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.jess.arms.b.a.a_2;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.di.AboutModule;
import com.zenrinex.klimatic.di.AboutModelContractFactory;
import com.zenrinex.klimatic.di.AboutViewContractFactory;
import com.zenrinex.klimatic.contract.UpgradeContract;
import com.zenrinex.klimatic.mvp.model.AboutModel;
import com.zenrinex.klimatic.mvp.model.AboutModelFactory;
import com.zenrinex.klimatic.mvp.presenter.AboutPresenter;
import com.zenrinex.klimatic.mvp.presenter.AboutPresenterFactory;
import com.zenrinex.klimatic.mvp.ui.activity.AboutActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAboutActivityComponent implements AboutActivityComponent {
  /**
   * Each provider field is assigned once in initialize and never reassigned.
   */
  private Provider<Application> applicationProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<AboutModel> aboutModelFactory;

  private Provider<UpgradeContract.Model> aboutModelBindingProvider;

  private Provider<UpgradeContract.View> aboutViewBindingProvider;

  private Provider<com.jess.arms.d.j> repositoryManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.c.e.c_2> appManagerProvider;

  private Provider<com.jess.arms.d.e_2> errorHandlerProvider;

  private Provider<AboutPresenter> aboutPresenterFactory;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AboutActivity activity) {
    injectAboutActivity(activity);
  }

  /**
   * The presenter provider is memoized, so every activity injected by the same component instance
   * receives the same presenter.
   */
  private AboutActivity injectAboutActivity(AboutActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, aboutPresenterFactory.get());
    return instance;
  }

  private DaggerAboutActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each create call receives the current field values, so a provider must be assigned before any
   * factory that takes it; moving a consumer above its inputs would hand it null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new Provider<com.jess.arms.d.j>() {
          private final a_2 appComponent = builder.appComponent;

          @Override
          public com.jess.arms.d.j get() {
            // Calls appComponent.f() anew on each get, with no caching here. If it returns null,
            // Preconditions.checkNotNull throws a NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                appComponent.f(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.gsonProvider =
        new Provider<com.google.gson.Gson>() {
          private final a_2 appComponent = builder.appComponent;

          @Override
          public com.google.gson.Gson get() {
            return Preconditions.checkNotNull(
                appComponent.g(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.applicationProvider =
        new Provider<Application>() {
          private final a_2 appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.a(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck builds the model on the first get using double-checked locking and returns that
    // same instance afterwards.
    this.aboutModelFactory =
        DoubleCheck.provider(
            AboutModelFactory.create(
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));
    // The module turns the concrete AboutModel provider into the UpgradeContract.Model binding;
    // the module instance comes from the Builder.
    this.aboutModelBindingProvider =
        DoubleCheck.provider(AboutModelContractFactory.create(builder.aboutModule, aboutModelFactory));
    // The view binding comes from the module alone, with no other provider.
    this.aboutViewBindingProvider =
        DoubleCheck.provider(AboutViewContractFactory.create(builder.aboutModule));
    this.rxErrorHandlerProvider =
        new Provider<RxErrorHandler>() {
          private final a_2 appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.h(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.appManagerProvider =
        new Provider<com.jess.arms.c.e.c_2>() {
          private final a_2 appComponent = builder.appComponent;

          @Override
          public com.jess.arms.c.e.c_2 get() {
            return Preconditions.checkNotNull(
                appComponent.i(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.errorHandlerProvider =
        new Provider<com.jess.arms.d.e_2>() {
          private final a_2 appComponent = builder.appComponent;

          @Override
          public com.jess.arms.d.e_2 get() {
            return Preconditions.checkNotNull(
                appComponent.d(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The arguments follow the parameter order of AboutPresenterFactory.create; swapping
    // same-typed providers would not be caught.
    this.aboutPresenterFactory =
        DoubleCheck.provider(
            AboutPresenterFactory.create(
                aboutModelBindingProvider,
                aboutViewBindingProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider,
                errorHandlerProvider));
  }

  /**
   * Reachable only through builder(). The setters reject null at once with a NullPointerException,
   * while build reports any value that was never set.
   */
  public static final class Builder {
    private AboutModule aboutModule;

    private a_2 appComponent;

    private Builder() {}

    public Builder aboutModule(AboutModule aboutModule) {
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    public Builder appComponent(a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AboutActivityComponent build() {
      // Example: builder().appComponent(c).build() without aboutModule throws an
      // IllegalStateException whose message is AboutModule's canonical name followed by " must be
      // set".
      if (aboutModule == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutActivityComponent(this);
    }
  }
}
