/*
 * Builds the home-info screen's object graph and injects it into HomeInfoActivity. The Builder
 * must receive a HomeInfoModule and an a_2 app component, and build() then creates the component,
 * whose constructor runs initialize(). App-level values flow through forwarding providers that
 * null-check every call, while the model, module bindings, member list, adapter and presenter are
 * DoubleCheck-cached per component. The member list provider feeds both the adapter factory and
 * the presenter factory, and injection sets the presenter and then the adapter. As a result, the
 * activity and the presenter's factory work with one adapter and one list.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.di.HomeInfoModule;
import com.zenrinex.klimatic.di.HomeInfoPresenterFactory;
import com.zenrinex.klimatic.di.HomeInfoViewFactory;
import com.zenrinex.klimatic.di.HomeMemberAdapterFactory;
import com.zenrinex.klimatic.di.HomeMembersFactory;
import com.zenrinex.klimatic.contract.HomeInfoContract;
import com.zenrinex.klimatic.adapter.HomeMemberAdapter;
import com.zenrinex.klimatic.mvp.model.HomeInfoModel;
import com.zenrinex.klimatic.mvp.model.HomeInfoModelFactory;
import com.zenrinex.klimatic.mvp.model.entity.HomeInfoData;
import com.zenrinex.klimatic.mvp.presenter.HomeInfoPresenter;
import com.zenrinex.klimatic.mvp.presenter.HomeInfoPresenter_Factory;
import com.zenrinex.klimatic.mvp.ui.activity.HomeInfoActivity;
import com.zenrinex.klimatic.mvp.ui.activity.HomeInfoActivityInjector;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"FieldCanBeLocal", "unchecked"})
public final class DaggerHomeInfoComponent implements HomeInfoActivityComponent {
  // Uncached, so it re-reads the app component on each get().
  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.d.j> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  // Lazily built from the repository manager, Gson and application, then kept for the component's
  // lifetime.
  private Provider<HomeInfoModel> homeInfoModelProvider;

  // The HomeInfoContract.Model the module derives from the cached model, and this binding is what
  // the presenter factory receives.
  private Provider<HomeInfoContract.Model> localDataSourceProvider;

  // HomeInfoContract.View produced by the module with no other inputs.
  private Provider<HomeInfoContract.View> remoteDataSourceProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.c.e.c_2> appManagerProvider;

  private Provider<com.jess.arms.d.e_2> imageLoaderProvider;

  // One cached member list. Both the adapter factory and the presenter factory receive this
  // provider, so they see the same list object.
  private Provider<List<HomeInfoData.HomeMember>> homeMemberListProvider;

  // Cached adapter built over the shared member list, and it is injected into the activity and
  // also passed to the presenter factory.
  private Provider<HomeMemberAdapter> homeInfoAdapterProvider;

  private Provider<HomeInfoPresenter> homeInfoPresenterProvider;

  // Private, so the only way in is Builder.build() after its null checks.
  private DaggerHomeInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Providers must be assigned before any factory that takes them. Here the forwarding providers
  // come before the model, the model before the Model binding, and the member list before the
  // adapter.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.homeInfoModelProvider =
        DoubleCheck.provider(HomeInfoModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.localDataSourceProvider =
        DoubleCheck.provider(
            HomeInfoPresenterFactory.create(
                builder.homeInfoModule, homeInfoModelProvider));
    this.remoteDataSourceProvider =
        DoubleCheck.provider(
            HomeInfoViewFactory.create(
                builder.homeInfoModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.homeMemberListProvider =
        DoubleCheck.provider(HomeMembersFactory.create(builder.homeInfoModule));
    this.homeInfoAdapterProvider =
        DoubleCheck.provider(
            HomeMemberAdapterFactory.create(
                builder.homeInfoModule, homeMemberListProvider));
    // The presenter factory gets eight providers, the last two being the same cached adapter and
    // member list used elsewhere in this component.
    this.homeInfoPresenterProvider =
        DoubleCheck.provider(
            HomeInfoPresenter_Factory.create(
                localDataSourceProvider,
                remoteDataSourceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider,
                imageLoaderProvider,
                homeInfoAdapterProvider,
                homeMemberListProvider));
  }

  @Override
  public void inject(HomeInfoActivity activity) {
    injectActivity(activity);
  }

  // The presenter is set first through the base activity injector, then the adapter through
  // HomeInfoActivityInjector. Since the adapter provider caches, the adapter set here matches what
  // the presenter factory obtains from it.
  private HomeInfoActivity injectActivity(HomeInfoActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, homeInfoPresenterProvider.get());
    HomeInfoActivityInjector.injectRepository(instance, homeInfoAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeInfoModule homeInfoModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {
    }

    /**
     * HomeInfoModule is checked before the app component, and the exception names whichever is
     * missing. Each call yields a separate component with its own cached graph.
     */
    public HomeInfoActivityComponent build() {
      if (homeInfoModule == null) {
        throw new IllegalStateException(
            HomeInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeInfoComponent(this);
    }

    /**
     * A null module throws NullPointerException here, so build() only catches a setter that was
     * never called.
     */
    public Builder homeInfoModule(HomeInfoModule homeInfoModule) {
      this.homeInfoModule = Preconditions.checkNotNull(homeInfoModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Each get() forwards to appComponent.a(), and a null result is turned into a
  // NullPointerException with the message below.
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

  // Same forwarding and null check, using appComponent.f().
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

  // Same pattern, using appComponent.g().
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

  // Same pattern, using appComponent.h().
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

  // Same pattern, using appComponent.i().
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

  // Same pattern, using appComponent.d().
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
