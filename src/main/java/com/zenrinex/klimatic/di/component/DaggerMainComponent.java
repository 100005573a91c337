/*
 * Wires the graph that supplies MainActivity with its MainPresenter. The builder must receive a
 * MainModule and an appComponent of type com.jess.arms.b.a.a_2 before build() will construct the
 * component. initialize then links six pass-through providers, which query appComponent on each
 * call, to memoized providers for the MainModel, the UserInfoContract model and view, and the
 * presenter. inject is the only consumer, and it sets just the presenter.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.contract.UserInfoContract;
import com.zenrinex.klimatic.di.MainModule;
import com.zenrinex.klimatic.di.MainViewFactory;
import com.zenrinex.klimatic.mvp.model.MainModel;
import com.zenrinex.klimatic.mvp.model.MainModelFactory;
import com.zenrinex.klimatic.mvp.presenter.MainPresenter;
import com.zenrinex.klimatic.mvp.ui.activity.MainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the MainActivity graph. Model and view come from MainModule; shared services come from the
 * appComponent handed to the builder.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * This is the only provider kept as a field. The UserInfoContract model and view providers are
   * locals, reachable only through this one.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Only build() calls this, after both builder fields are known to be non-null.
   */
  private DaggerMainComponent(DaggerMainComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerMainComponentBuilder builder() {
    return new DaggerMainComponentBuilder();
  }

  private void initialize(final DaggerMainComponentBuilder builder) {
    final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;
    // Each get() calls appComponent.f() again instead of caching the result, and a null result
    // raises NullPointerException carrying the message below.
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

    // The MainModel receives the three appComponent-backed providers. The di-package
    // MainPresenterFactory then turns the module plus that model into the UserInfoContract.Model
    // the presenter needs.
    Provider<MainModel> mainModelProvider =
        DoubleCheck.provider(
            MainModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    Provider<UserInfoContract.Model> provideMainModelProvider =
        DoubleCheck.provider(
            com.zenrinex.klimatic.di.MainPresenterFactory.create(builder.mainModule, mainModelProvider));
    Provider<UserInfoContract.View> provideMainViewProvider =
        DoubleCheck.provider(MainViewFactory.create(builder.mainModule));

    // Receives the contract model and view plus four appComponent-backed services, but the
    // presenter is not constructed until the first get().
    this.mainPresenterProvider =
        DoubleCheck.provider(
            com.zenrinex.klimatic.mvp.presenter.MainPresenterFactory.create(
                provideMainModelProvider,
                provideMainViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Repeated calls on one component inject the identical MainPresenter, since the provider caches
   * its first result.
   */
  @Override
  public void inject(MainActivity activity) {
    BaseActivityMembersInjector.injectPresenter(activity, mainPresenterProvider.get());
  }

  public static final class DaggerMainComponentBuilder {
    private MainModule mainModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private DaggerMainComponentBuilder() {}

    /**
     * The module is checked before appComponent, so if both are missing the exception names
     * MainModule.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, and the last module passed is the one kept.
     */
    public DaggerMainComponentBuilder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public DaggerMainComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
