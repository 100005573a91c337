/*
 * Supplies WorkModeActivity with a WorkModePresenter built from a WorkModeModule and the app-level
 * component com.jess.arms.b.a.a_2. The builder gathers both inputs, and build() throws if either
 * is absent. initialize links the providers so that a cached WorkModeModel feeds the module's
 * DeviceRenameContract.Model. That model joins the module's view and four app-level values in a
 * cached presenter. App-level values are re-read on each get(), while cached objects are made on
 * first use and kept for the component's lifetime.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.contract.DeviceRenameContract;
import com.zenrinex.klimatic.di.WorkModeModelContractFactory;
import com.zenrinex.klimatic.di.WorkModeModule;
import com.zenrinex.klimatic.di.WorkModeViewContractFactory;
import com.zenrinex.klimatic.mvp.model.WorkModeModel;
import com.zenrinex.klimatic.mvp.model.WorkModeModelFactory;
import com.zenrinex.klimatic.mvp.presenter.WorkModePresenter;
import com.zenrinex.klimatic.mvp.presenter.WorkModePresenterFactory;
import com.zenrinex.klimatic.mvp.ui.activity.WorkModeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWorkModeComponent implements WorkModeComponent {
  private Provider<WorkModeModel> workModeModelProvider;

  private Provider<DeviceRenameContract.Model> provideDeviceModelProvider;

  private Provider<DeviceRenameContract.View> provideDeviceRenameViewProvider;

  private Provider<WorkModePresenter> workModePresenterProvider;

  private Provider<com.jess.arms.d.j> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.c.e.c_2> appManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.d.e_2> imageLoaderProvider;

  private DaggerWorkModeComponent(DaggerWorkModeComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerWorkModeComponentBuilder builder() {
    return new DaggerWorkModeComponentBuilder();
  }

  /**
   * Assignment follows dependencies: the repository, Gson and Application providers exist before
   * the model, and the error handler, app manager and image loader exist before the presenter.
   * This is needed because create keeps the field value it receives.
   */
  private void initialize(final DaggerWorkModeComponentBuilder builder) {

    this.repositoryManagerProvider = new Provider<com.jess.arms.d.j>() {
      private final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;

      @Override
      public com.jess.arms.d.j get() {
        // checkNotNull turns a null from f() into NullPointerException with this message instead
        // of returning null to the caller.
        return Preconditions.checkNotNull(
            appComponent.f(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.gsonProvider = new Provider<Gson>() {
      private final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            appComponent.g(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.applicationProvider = new Provider<Application>() {
      private final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.a(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Lazily creates one WorkModeModel on the first get() and returns it from then on.
    this.workModeModelProvider =
        DoubleCheck.provider(
            WorkModeModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // The module receives the cached model and returns it as DeviceRenameContract.Model. This
    // layer is cached, so the module's method runs at most once.
    this.provideDeviceModelProvider =
        DoubleCheck.provider(
            WorkModeModelContractFactory.create(builder.workModeModule, workModeModelProvider));

    // The view is read from the module only, with no app-level input.
    this.provideDeviceRenameViewProvider =
        DoubleCheck.provider(WorkModeViewContractFactory.create(builder.workModeModule));

    this.rxErrorHandlerProvider = new Provider<RxErrorHandler>() {
      private final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
        return Preconditions.checkNotNull(
            appComponent.h(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // A wrapper, not cached: each get() calls i() on the app-level component again.
    this.appManagerProvider = new Provider<com.jess.arms.c.e.c_2>() {
      private final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;

      @Override
      public com.jess.arms.c.e.c_2 get() {
        return Preconditions.checkNotNull(
            appComponent.i(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.imageLoaderProvider = new Provider<com.jess.arms.d.e_2>() {
      private final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;

      @Override
      public com.jess.arms.d.e_2 get() {
        return Preconditions.checkNotNull(
            appComponent.d(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Cached, so the activity and any repeat inject on this component share one presenter.
    this.workModePresenterProvider =
        DoubleCheck.provider(
            WorkModePresenterFactory.create(
                provideDeviceModelProvider,
                provideDeviceRenameViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider,
                imageLoaderProvider));
  }

  @Override
  public void injectWorkModeActivity(WorkModeActivity activity) {
    // The public name comes from WorkModeComponent. The helper needs a different name because a
    // second method with the same name and a WorkModeActivity parameter could not coexist with
    // this one.
    injectWorkModeActivity2(activity);
  }

  private WorkModeActivity injectWorkModeActivity2(WorkModeActivity instance) {
    // The first get() builds the presenter; later calls reuse it.
    BaseActivityMembersInjector.injectPresenter(instance, workModePresenterProvider.get());
    return instance;
  }

  public static final class DaggerWorkModeComponentBuilder {
    private WorkModeModule workModeModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private DaggerWorkModeComponentBuilder() {}

    /**
     * Validates the module first, so a builder with neither input set reports WorkModeModule.
     */
    public WorkModeComponent build() {
      if (workModeModule == null) {
        throw new IllegalStateException(WorkModeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerWorkModeComponent(this);
    }

    public DaggerWorkModeComponentBuilder workModeModule(WorkModeModule workModeModule) {
      this.workModeModule = Preconditions.checkNotNull(workModeModule);
      return this;
    }

    public DaggerWorkModeComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      // Null is refused at once with NullPointerException, and the builder is returned for
      // chaining.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
