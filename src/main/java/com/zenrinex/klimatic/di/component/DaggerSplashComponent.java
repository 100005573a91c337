/*
 * Builds the object graph behind SplashActivity and fills its presenter and RxPermissions fields.
 * The builder collects a SplashModule and the app-level component com.jess.arms.b.a.a_2, and
 * build() refuses to run without either. The private constructor wires every provider once in
 * initialize. Values from the app-level component come through small providers that query it on
 * each get(). The model, its contract form, the view, the presenter and RxPermissions sit behind
 * DoubleCheck, so each is made on first use and reused for this component's lifetime.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.contract.PermissionContract;
import com.zenrinex.klimatic.di.SplashRxPermissionsFactory;
import com.zenrinex.klimatic.di.SplashModelFactory;
import com.zenrinex.klimatic.di.SplashModule;
import com.zenrinex.klimatic.di.SplashViewFactory;
import com.zenrinex.klimatic.mvp.model.SplashModel;
import com.zenrinex.klimatic.mvp.model.SplashModel_Factory;
import com.zenrinex.klimatic.mvp.presenter.SplashPresenter;
import com.zenrinex.klimatic.mvp.presenter.SplashPresenter_Factory;
import com.zenrinex.klimatic.mvp.ui.activity.SplashActivity;
import com.zenrinex.klimatic.mvp.ui.activity.SplashActivityInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSplashComponent implements SplashComponent {
  private Provider<SplashModel> splashModelProvider;

  private Provider<PermissionContract.Model> provideSplashModelProvider;

  private Provider<PermissionContract.View> provideSplashViewProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  /**
   * Shared: both the model factory and the presenter factory receive this same provider. It is not
   * cached, so each get() queries the app-level component anew.
   */
  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.d.j> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<com.jess.arms.c.e.c_2> appManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.d.e_2> imageLoaderProvider;

  /**
   * Private, so instances only come from build(), which has already checked that both inputs are
   * set.
   */
  private DaggerSplashComponent(DaggerSplashComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerSplashComponentBuilder builder() {
    return new DaggerSplashComponentBuilder();
  }

  /**
   * Assignment order matters because a factory's create receives whatever provider a field holds
   * at that moment. Passing a field before assigning it would hand the factory null. Hence the
   * three app-level providers come before the model, and all six presenter inputs come before the
   * presenter.
   */
  private void initialize(final DaggerSplashComponentBuilder builder) {

    this.repositoryManagerProvider = new Provider<com.jess.arms.d.j>() {
      // Copied from the builder when this provider is made, so calling the builder's
      // appComponent(...) again after build() does not change what this component reads.
      private final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;

      @Override
      public com.jess.arms.d.j get() {
        // checkNotNull throws NullPointerException with this message when f() returns null, so a
        // missing value fails here instead of later inside the model.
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

    // DoubleCheck defers the factory until the first get() and returns that same SplashModel
    // afterwards. The factory is given the three providers themselves, not their values.
    this.splashModelProvider =
        DoubleCheck.provider(
            SplashModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // The module adapts the cached model to PermissionContract.Model. Caching this layer too means
    // the module's method runs at most once per component.
    this.provideSplashModelProvider =
        DoubleCheck.provider(
            SplashModelFactory.create(builder.splashModule, splashModelProvider));

    this.provideSplashViewProvider =
        DoubleCheck.provider(SplashViewFactory.create(builder.splashModule));

    this.appManagerProvider = new Provider<com.jess.arms.c.e.c_2>() {
      private final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;

      @Override
      public com.jess.arms.c.e.c_2 get() {
        return Preconditions.checkNotNull(
            appComponent.i(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rxErrorHandlerProvider = new Provider<RxErrorHandler>() {
      private final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
        return Preconditions.checkNotNull(
            appComponent.h(),
            "Cannot return null from a non-@Nullable component method");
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

    // The presenter is cached as well, so calling inject more than once on the same component
    // hands out one shared SplashPresenter.
    this.splashPresenterProvider =
        DoubleCheck.provider(
            SplashPresenter_Factory.create(
                provideSplashModelProvider,
                provideSplashViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider,
                imageLoaderProvider));

    // Placed last because only injectSplashActivity reads it and no other provider depends on it.
    this.provideRxPermissionsProvider =
        DoubleCheck.provider(SplashRxPermissionsFactory.create(builder.splashModule));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * Sets the presenter first, then RxPermissions, through static injectors; inject ignores the
   * returned instance.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, splashPresenterProvider.get());
    SplashActivityInjector.injectRxPermissions(instance, provideRxPermissionsProvider.get());
    return instance;
  }

  public static final class DaggerSplashComponentBuilder {
    private SplashModule splashModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private DaggerSplashComponentBuilder() {}

    /**
     * Checks both inputs before constructing. For example, builder().splashModule(m).build()
     * without appComponent throws IllegalStateException whose message starts with the canonical
     * name of com.jess.arms.b.a.a_2.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public DaggerSplashComponentBuilder splashModule(SplashModule splashModule) {
      // Null is rejected at once with NullPointerException, so build() only catches a setter that
      // was never called. Calling this again replaces the earlier module.
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public DaggerSplashComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
