/*
 * Assembles the object graph for LoginActivity. DaggerLoginComponentBuilder collects a LoginModule
 * and an appComponent of type com.jess.arms.b.a.a_2, and build() refuses to go on while either is
 * unset. The private constructor then runs initialize once to wire providers. Six anonymous
 * providers forward to appComponent on every request, while the model, view, presenter and
 * RxPermissions providers are wrapped in DoubleCheck, so each is built at most once per component
 * instance. inject reads the presenter and the RxPermissions from that graph and stores them on
 * the activity.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.contract.TokenContract;
import com.zenrinex.klimatic.di.LoginModule;
import com.zenrinex.klimatic.di.LoginViewFactory;
import com.zenrinex.klimatic.di.RxPermissionsFactory;
import com.zenrinex.klimatic.mvp.model.LoginModel;
import com.zenrinex.klimatic.mvp.model.LoginModelFactory;
import com.zenrinex.klimatic.mvp.presenter.LoginPresenter;
import com.zenrinex.klimatic.mvp.ui.activity.LoginActivity;
import com.zenrinex.klimatic.mvp.ui.activity.LoginActivityInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the LoginActivity graph. Model, view and RxPermissions come from LoginModule; shared
 * services come from the appComponent handed to the builder.
 */
public final class DaggerLoginComponent implements LoginActivityComponent {
  /**
   * Wrapped by DoubleCheck, so the first get() builds the LoginPresenter and every later inject on
   * this component receives that same object.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Also memoized, and its RxPermissions comes from LoginModule alone, with no appComponent input.
   */
  private Provider<RxPermissions> provideRxPermissionsProvider;

  /**
   * Private, so instances come only through build(), which has already confirmed that both inputs
   * are set.
   */
  private DaggerLoginComponent(DaggerLoginComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerLoginComponentBuilder builder() {
    return new DaggerLoginComponentBuilder();
  }

  private void initialize(final DaggerLoginComponentBuilder builder) {
    // Kept as a final local so the anonymous providers below can capture it; none of them call
    // into it while initialize runs.
    final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;
    // Not cached: each get() calls appComponent.f() again, and Preconditions.checkNotNull throws
    // NullPointerException with this message if the result is null. Such a failure therefore shows
    // up when the model is first built, not at build() time.
    Provider<com.jess.arms.d.j> repositoryManagerProvider = new Provider<com.jess.arms.d.j>() {
      @Override
      public com.jess.arms.d.j get() {
        return Preconditions.checkNotNull(
            appComponent.f(), "Cannot return null from a non-@Nullable component method");
      }
    };
    Provider<Gson> gsonProvider = new Provider<Gson>() {
      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            appComponent.g(), "Cannot return null from a non-@Nullable component method");
      }
    };
    Provider<Application> applicationProvider = new Provider<Application>() {
      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.a(), "Cannot return null from a non-@Nullable component method");
      }
    };
    Provider<RxErrorHandler> rxErrorHandlerProvider = new Provider<RxErrorHandler>() {
      @Override
      public RxErrorHandler get() {
        return Preconditions.checkNotNull(
            appComponent.h(), "Cannot return null from a non-@Nullable component method");
      }
    };
    Provider<com.jess.arms.c.e.c_2> imageLoaderProvider = new Provider<com.jess.arms.c.e.c_2>() {
      @Override
      public com.jess.arms.c.e.c_2 get() {
        return Preconditions.checkNotNull(
            appComponent.i(), "Cannot return null from a non-@Nullable component method");
      }
    };
    Provider<com.jess.arms.d.e_2> appManagerProvider = new Provider<com.jess.arms.d.e_2>() {
      @Override
      public com.jess.arms.d.e_2 get() {
        return Preconditions.checkNotNull(
            appComponent.d(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The wiring order follows the dependencies, because a DoubleCheck wrapper needs its input
    // providers to exist first. The LoginModel comes first, then the TokenContract.Model built
    // from it, then the presenter.
    Provider<LoginModel> loginModelProvider =
        DoubleCheck.provider(
            LoginModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    Provider<TokenContract.Model> provideLoginModelProvider =
        DoubleCheck.provider(
            com.zenrinex.klimatic.di.LoginPresenterFactory.create(builder.loginModule, loginModelProvider));
    Provider<TokenContract.View> provideLoginViewProvider =
        DoubleCheck.provider(LoginViewFactory.create(builder.loginModule));

    // No object is created here; the presenter, its model and its view are instantiated on the
    // first loginPresenterProvider.get(), which happens during the first inject call.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            com.zenrinex.klimatic.mvp.presenter.LoginPresenterFactory.create(
                provideLoginModelProvider,
                provideLoginViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.provideRxPermissionsProvider =
        DoubleCheck.provider(RxPermissionsFactory.create(builder.loginModule));
  }

  /**
   * The presenter is set before RxPermissions. Because both providers are memoized, injecting a
   * second activity with this component gives it the same presenter and RxPermissions as the
   * first.
   */
  @Override
  public void inject(LoginActivity activity) {
    BaseActivityMembersInjector.injectPresenter(activity, loginPresenterProvider.get());
    LoginActivityInjector.injectRxPermissions(activity, provideRxPermissionsProvider.get());
  }

  public static final class DaggerLoginComponentBuilder {
    private LoginModule loginModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private DaggerLoginComponentBuilder() {}

    /**
     * Checking here turns a forgotten module or appComponent into an IllegalStateException naming
     * the missing type, before any provider is wired.
     */
    public LoginActivityComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * A null argument fails immediately with NullPointerException; calling this again replaces the
     * stored module.
     */
    public DaggerLoginComponentBuilder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public DaggerLoginComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
