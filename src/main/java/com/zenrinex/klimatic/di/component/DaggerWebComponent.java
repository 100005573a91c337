/*
 * Provides WebActivity with its presenter by combining a WebModule with the app-level component
 * com.jess.arms.b.a.a_2. initialize chains the providers: three app-level values feed a cached
 * WebModel. The module turns that model into PlaceholderContract.Model and also supplies the view.
 * These join the error handler, Application, app manager and image loader in a cached
 * WebPresenter. The builder demands both inputs, and the component keeps one of each cached object
 * for its lifetime.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.contract.PlaceholderContract;
import com.zenrinex.klimatic.di.WebModelFactory;
import com.zenrinex.klimatic.di.WebModule;
import com.zenrinex.klimatic.di.WebViewFactory;
import com.zenrinex.klimatic.mvp.model.WebModel;
import com.zenrinex.klimatic.mvp.presenter.WebPresenter;
import com.zenrinex.klimatic.mvp.presenter.WebPresenterFactory;
import com.zenrinex.klimatic.mvp.ui.activity.WebActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWebComponent implements WebComponent {
  private Provider<WebModel> webModelProvider;

  private Provider<PlaceholderContract.Model> provideWebModelProvider;

  private Provider<PlaceholderContract.View> provideWebViewProvider;

  private Provider<WebPresenter> webPresenterProvider;

  /**
   * Not cached: its get() forwards to the app-level component each time it is called.
   */
  private Provider<com.jess.arms.d.j> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.c.e.c_2> appManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.d.e_2> imageLoaderProvider;

  private DaggerWebComponent(DaggerWebComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerWebComponentBuilder builder() {
    return new DaggerWebComponentBuilder();
  }

  /**
   * Runs once from the constructor. Because factories capture providers at create time, each
   * app-level provider is set before the model and presenter factories that take it.
   */
  private void initialize(final DaggerWebComponentBuilder builder) {

    this.repositoryManagerProvider = new Provider<com.jess.arms.d.j>() {
      // Taken from the builder when this provider is created, so later builder changes do not
      // reach this component.
      private final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;

      @Override
      public com.jess.arms.d.j get() {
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

    // Fully qualified to tell this model-package WebModelFactory apart from the imported di one.
    // It makes the WebModel once, on the first get().
    this.webModelProvider =
        DoubleCheck.provider(
            com.zenrinex.klimatic.mvp.model.WebModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // The module exposes the cached model as PlaceholderContract.Model. This is cached too, so the
    // module's method runs at most once.
    this.provideWebModelProvider =
        DoubleCheck.provider(
            WebModelFactory.create(builder.webModule, webModelProvider));

    this.provideWebViewProvider =
        DoubleCheck.provider(WebViewFactory.create(builder.webModule));

    this.rxErrorHandlerProvider = new Provider<RxErrorHandler>() {
      private final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
        // A null from h() throws NullPointerException carrying this message.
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

    // Cached, so all inject calls on one component receive the same WebPresenter.
    this.webPresenterProvider =
        DoubleCheck.provider(
            WebPresenterFactory.create(
                provideWebModelProvider,
                provideWebViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider,
                imageLoaderProvider));
  }

  @Override
  public void inject(WebActivity activity) {
    injectWebActivity(activity);
  }

  private WebActivity injectWebActivity(WebActivity instance) {
    // Only the presenter field is set, and inject ignores the returned instance.
    BaseActivityMembersInjector.injectPresenter(instance, webPresenterProvider.get());
    return instance;
  }

  public static final class DaggerWebComponentBuilder {
    private WebModule webModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private DaggerWebComponentBuilder() {}

    /**
     * Refuses to build with a missing input. It checks the module first and names the absent
     * type's canonical name in IllegalStateException.
     */
    public WebComponent build() {
      if (webModule == null) {
        throw new IllegalStateException(WebModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebComponent(this);
    }

    public DaggerWebComponentBuilder webModule(WebModule webModule) {
      // Rejects null at once, and a second call overwrites the first module.
      this.webModule = Preconditions.checkNotNull(webModule);
      return this;
    }

    public DaggerWebComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
