/*
 * Wires the TempSetActivity presenter out of a TempSetModule and the app-level component
 * com.jess.arms.b.a.a_2, then injects it into the activity. Data flows from app-level values into
 * a cached TempSetModel, then through the module into DeviceUnbindContract.Model. That model, the
 * module's view and four more app-level values then go into a cached TempSetPresenter. Only the
 * presenter is injected, and each cached object lives as long as this component.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.contract.DeviceUnbindContract;
import com.zenrinex.klimatic.di.TempSetModelFactory;
import com.zenrinex.klimatic.di.TempSetModule;
import com.zenrinex.klimatic.di.TempSetViewFactory;
import com.zenrinex.klimatic.mvp.model.TempSetModel;
import com.zenrinex.klimatic.mvp.presenter.TempSetPresenter;
import com.zenrinex.klimatic.mvp.presenter.TempSetPresenterFactory;
import com.zenrinex.klimatic.mvp.ui.activity.TempSetActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTempSetComponent implements TempSetComponent {
  private Provider<TempSetModel> tempSetModelProvider;

  private Provider<DeviceUnbindContract.Model> provideSwitchModelProvider;

  private Provider<DeviceUnbindContract.View> provideSwitchViewProvider;

  private Provider<TempSetPresenter> tempSetPresenterProvider;

  private Provider<com.jess.arms.d.j> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.c.e.c_2> appManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.d.e_2> imageLoaderProvider;

  private DaggerTempSetComponent(DaggerTempSetComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerTempSetComponentBuilder builder() {
    return new DaggerTempSetComponentBuilder();
  }

  /**
   * Each provider is assigned before any factory that takes it, since create captures the field's
   * current value. For instance, moving the presenter wiring above the error-handler provider
   * would pass it null.
   */
  private void initialize(final DaggerTempSetComponentBuilder builder) {

    this.repositoryManagerProvider = new Provider<com.jess.arms.d.j>() {
      private final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;

      @Override
      public com.jess.arms.d.j get() {
        // Fails fast with NullPointerException and this message if the app-level component returns
        // null from f(). The result is not cached at this level.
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

    // Fully qualified because the di package's TempSetModelFactory is imported under the same
    // simple name. This model-package factory builds the raw TempSetModel, and DoubleCheck makes
    // one model serve the whole component.
    this.tempSetModelProvider =
        DoubleCheck.provider(
            com.zenrinex.klimatic.mvp.model.TempSetModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // The imported di factory asks the module to expose the cached model as
    // DeviceUnbindContract.Model. This layer is also cached, so the module's method runs at most
    // once.
    this.provideSwitchModelProvider =
        DoubleCheck.provider(
            TempSetModelFactory.create(builder.tempSetModule, tempSetModelProvider));

    // The view comes from the module alone. builder.tempSetModule is read here, once, while
    // wiring.
    this.provideSwitchViewProvider =
        DoubleCheck.provider(TempSetViewFactory.create(builder.tempSetModule));

    // Unlike the model and presenter, this and the other app-level providers are plain wrappers
    // that query the component on every get().
    this.rxErrorHandlerProvider = new Provider<RxErrorHandler>() {
      private final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
        return Preconditions.checkNotNull(
            appComponent.h(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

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

    // Cached, so repeated inject calls on one component share a single TempSetPresenter.
    this.tempSetPresenterProvider =
        DoubleCheck.provider(
            TempSetPresenterFactory.create(
                provideSwitchModelProvider,
                provideSwitchViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider,
                imageLoaderProvider));
  }

  @Override
  public void inject(TempSetActivity activity) {
    injectTempSetActivity(activity);
  }

  private TempSetActivity injectTempSetActivity(TempSetActivity instance) {
    // The first get() here creates the presenter; later calls return the cached one.
    BaseActivityMembersInjector.injectPresenter(instance, tempSetPresenterProvider.get());
    return instance;
  }

  public static final class DaggerTempSetComponentBuilder {
    private TempSetModule tempSetModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private DaggerTempSetComponentBuilder() {}

    /**
     * Both checks run before construction. A builder given only tempSetModule throws
     * IllegalStateException naming com.jess.arms.b.a.a_2.
     */
    public TempSetComponent build() {
      if (tempSetModule == null) {
        throw new IllegalStateException(TempSetModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerTempSetComponent(this);
    }

    public DaggerTempSetComponentBuilder tempSetModule(TempSetModule tempSetModule) {
      this.tempSetModule = Preconditions.checkNotNull(tempSetModule);
      return this;
    }

    public DaggerTempSetComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      // Null is refused immediately, and the builder returns itself so calls chain before build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
