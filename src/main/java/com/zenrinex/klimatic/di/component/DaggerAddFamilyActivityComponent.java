/*
 * Builds the AddFamilyActivity presenter graph and injects it. The Builder takes an
 * AddFamilyModule and the a_2 dependency, and both are mandatory. build passes the Builder to
 * initialize, which creates one delegating provider for each object taken from a_2. It also
 * creates DoubleCheck-memoized providers for AddFamilyModel, the FamilyContract model and view
 * bindings, and AddFamilyPresenter. Injection asks the presenter provider and writes the result
 * with BaseActivityMembersInjector.injectPresenter.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.jess.arms.b.a.a_2;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.di.AddFamilyModelContractFactory;
import com.zenrinex.klimatic.di.AddFamilyModule;
import com.zenrinex.klimatic.di.AddFamilyViewContractFactory;
import com.zenrinex.klimatic.contract.FamilyContract;
import com.zenrinex.klimatic.mvp.model.AddFamilyModel;
import com.zenrinex.klimatic.mvp.model.AddFamilyModelFactory;
import com.zenrinex.klimatic.mvp.presenter.AddFamilyPresenter;
import com.zenrinex.klimatic.mvp.presenter.AddFamilyPresenter_Factory;
import com.zenrinex.klimatic.mvp.ui.activity.AddFamilyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddFamilyActivityComponent implements AddFamilyActivityComponent {
  private Provider<Application> applicationProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<AddFamilyModel> addFamilyModelFactory;

  private Provider<FamilyContract.Model> addFamilyModelBindingProvider;

  private Provider<FamilyContract.View> addFamilyViewBindingProvider;

  private Provider<com.jess.arms.d.j> repositoryManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.c.e.c_2> appManagerProvider;

  private Provider<com.jess.arms.d.e_2> errorHandlerProvider;

  private Provider<AddFamilyPresenter> addFamilyPresenterFactory;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AddFamilyActivity activity) {
    injectAddFamilyActivity(activity);
  }

  /**
   * Because the presenter provider is memoized, repeated injections through one component share
   * one presenter; the instance is returned only for chaining.
   */
  private AddFamilyActivity injectAddFamilyActivity(AddFamilyActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, addFamilyPresenterFactory.get());
    return instance;
  }

  private DaggerAddFamilyActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Application is wired before Gson here, unlike in the About component. The order among the a_2
   * delegates is free, as long as all of them exist before AddFamilyModelFactory.create and
   * AddFamilyPresenter_Factory.create read them.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new Provider<com.jess.arms.d.j>() {
          private final a_2 appComponent = builder.appComponent;

          @Override
          public com.jess.arms.d.j get() {
            // No caching: f() is invoked on each get, and a null result fails with a
            // NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                appComponent.f(), "Cannot return null from a non-@Nullable component method");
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
    this.gsonProvider =
        new Provider<com.google.gson.Gson>() {
          private final a_2 appComponent = builder.appComponent;

          @Override
          public com.google.gson.Gson get() {
            return Preconditions.checkNotNull(
                appComponent.g(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The first get builds the model under a lock from the repository manager, Gson and
    // Application providers; later gets reuse it.
    this.addFamilyModelFactory =
        DoubleCheck.provider(
            AddFamilyModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module derives the model binding from the memoized model provider, so the binding wraps
    // that single model instance.
    this.addFamilyModelBindingProvider =
        DoubleCheck.provider(
            AddFamilyModelContractFactory.create(builder.addFamilyModule, addFamilyModelFactory));
    this.addFamilyViewBindingProvider =
        DoubleCheck.provider(AddFamilyViewContractFactory.create(builder.addFamilyModule));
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
    // The six providers follow AddFamilyPresenter_Factory.create's parameter order: model binding,
    // view binding, RxErrorHandler, Application, app manager, then error handler.
    this.addFamilyPresenterFactory =
        DoubleCheck.provider(
            AddFamilyPresenter_Factory.create(
                addFamilyModelBindingProvider,
                addFamilyViewBindingProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider,
                errorHandlerProvider));
  }

  /**
   * Created only through builder(); each setter throws a NullPointerException on null right away
   * and returns this for chaining.
   */
  public static final class Builder {
    private AddFamilyModule addFamilyModule;

    private a_2 appComponent;

    private Builder() {}

    public Builder addFamilyModule(AddFamilyModule addFamilyModule) {
      this.addFamilyModule = Preconditions.checkNotNull(addFamilyModule);
      return this;
    }

    public Builder appComponent(a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddFamilyActivityComponent build() {
      // Example: builder().addFamilyModule(m).build() with no appComponent passes this check and
      // then throws an IllegalStateException naming the canonical class name of a_2.
      if (addFamilyModule == null) {
        throw new IllegalStateException(AddFamilyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddFamilyActivityComponent(this);
    }
  }
}
