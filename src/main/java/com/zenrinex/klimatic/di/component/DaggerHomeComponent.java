/*
 * Assembles the dependencies of HomeFragment. A Builder demands a HomeModule and an a_2 app
 * component, then initialize() links the forwarding providers for app-level values with
 * DoubleCheck-cached model, module and presenter bindings. Injection goes through the base
 * fragment injector and sets only the presenter. Each built component keeps its own cached
 * instances, so separate builds never share a presenter.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.base.BaseFragmentMembersInjector;
import com.zenrinex.klimatic.di.HomeModule;
import com.zenrinex.klimatic.di.HomeViewFactory;
import com.zenrinex.klimatic.contract.HomePageContract;
import com.zenrinex.klimatic.mvp.model.HomeModel;
import com.zenrinex.klimatic.mvp.model.HomeModelFactory;
import com.zenrinex.klimatic.mvp.presenter.HomePresenter;
import com.zenrinex.klimatic.mvp.ui.fragment.HomeFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"FieldCanBeLocal", "unchecked"})
public final class DaggerHomeComponent implements HomeFragmentComponent {
  // Not cached, so each get() queries the app component anew.
  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.d.j> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  // Built from the repository manager, Gson and application on first request, then reused.
  private Provider<HomeModel> homeModelProvider;

  // The HomePageContract.Model the module makes from the cached HomeModel, and this is what
  // reaches the presenter factory.
  private Provider<HomePageContract.Model> localDataSourceProvider;

  // The module supplies the HomePageContract.View with no other inputs.
  private Provider<HomePageContract.View> remoteDataSourceProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.c.e.c_2> appManagerProvider;

  private Provider<com.jess.arms.d.e_2> imageLoaderProvider;

  private Provider<HomePresenter> homePresenterProvider;

  // Only Builder.build() calls this, once both dependencies are known to be non-null.
  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The order of steps is required because each factory captures providers that must already be
  // assigned. The model needs the first three forwarding providers, and the Model binding needs
  // the model.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.homeModelProvider = DoubleCheck.provider(
          HomeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Two classes share the name HomeModelFactory. The imported one from mvp.model builds
    // HomeModel above, while this fully qualified di one turns the module and model into the
    // contract Model.
    this.localDataSourceProvider = DoubleCheck.provider(
          com.zenrinex.klimatic.di.HomeModelFactory.create(builder.homeModule, homeModelProvider));
    this.remoteDataSourceProvider =
            DoubleCheck.provider(
                    HomeViewFactory.create(
                            builder.homeModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    // The presenter factory gets the six providers above, and the DoubleCheck wrapper limits it to
    // one presenter per component.
    this.homePresenterProvider = DoubleCheck.provider(
          com.zenrinex.klimatic.mvp.presenter.HomePresenter_Factory.create(
                localDataSourceProvider, remoteDataSourceProvider, rxErrorHandlerProvider,
              applicationProvider, appManagerProvider, imageLoaderProvider));
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectFragment(fragment);
  }

  // Uses BaseFragmentMembersInjector rather than the activity variant, and sets only the
  // presenter.
  private HomeFragment injectFragment(HomeFragment instance) {
    BaseFragmentMembersInjector.injectPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {
    }

    /**
     * Missing HomeModule is reported before a missing app component, each as
     * IllegalStateException. Every call returns a fresh component with empty caches.
     */
    public HomeFragmentComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(
              HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException, so build() reports only a setter
     * that was skipped.
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Forwards each get() to appComponent.a(), and a null result becomes a NullPointerException with
  // the message below.
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same forwarding and null check through appComponent.f().
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.d.j> {
    private final com.jess.arms.b.a.a_2 appComponent;

    RepositoryManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.j get() {
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern through appComponent.g().
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.b.a.a_2 appComponent;

    GsonProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern through appComponent.h().
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.b.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern through appComponent.i().
  private static class AppManagerProvider implements Provider<com.jess.arms.c.e.c_2> {
    private final com.jess.arms.b.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.e.c_2 get() {
      return Preconditions.checkNotNull(appComponent.i(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern through appComponent.d().
  private static class ImageLoaderProvider implements Provider<com.jess.arms.d.e_2> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.e_2 get() {
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
