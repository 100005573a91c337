/*
 * Builds the area-list screen's object graph in Dagger's generated style. A Builder collects an
 * AreaListModule and an a_2 app component, and build() refuses to continue unless both are set.
 * The constructor then runs initialize(), which chains the providers together. Values taken from
 * the app component pass through small forwarding providers that null-check each result, while
 * module and model bindings are wrapped in DoubleCheck so each one is created at most once per
 * component instance. inject() then sets the cached presenter and adapter on an AreaListActivity,
 * so the activity and the presenter's factory share one adapter and one list.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.di.AreaAdapterFactory;
import com.zenrinex.klimatic.di.AreaListFactory;
import com.zenrinex.klimatic.di.AreaListModule;
import com.zenrinex.klimatic.di.AreaListPresenterFactory;
import com.zenrinex.klimatic.di.AreaListViewFactory;
import com.zenrinex.klimatic.contract.PageContract;
import com.zenrinex.klimatic.adapter.AreaChooseAdapter;
import com.zenrinex.klimatic.mvp.model.AreaListModel;
import com.zenrinex.klimatic.mvp.model.AreaListModelFactory;
import com.zenrinex.klimatic.mvp.model.entity.AreaListData;
import com.zenrinex.klimatic.mvp.presenter.AreaListPresenter;
import com.zenrinex.klimatic.mvp.presenter.AreaListPresenter_Factory;
import com.zenrinex.klimatic.mvp.ui.activity.AreaListActivity;
import com.zenrinex.klimatic.mvp.ui.activity.AreaListActivityInjector;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"FieldCanBeLocal", "unchecked"})
public final class DaggerAreaListComponent implements AreaListActivityComponent {
  // Forwarding provider, not cached: each get() asks the app component again, unlike the
  // DoubleCheck-wrapped fields below.
  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.d.j> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  // Cached model, built the first time it is requested from the repository-manager, Gson and
  // application providers.
  private Provider<AreaListModel> areaListModelProvider;

  // Holds the PageContract.Model that the module derives from the cached model, and this is the
  // binding handed to the presenter factory.
  private Provider<PageContract.Model> localDataSourceProvider;

  // PageContract.View comes from the module alone, with no other provider as input.
  private Provider<PageContract.View> remoteDataSourceProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.c.e.c_2> appManagerProvider;

  private Provider<com.jess.arms.d.e_2> imageLoaderProvider;

  // One cached list, shared by AreaAdapterFactory and the presenter factory because both receive
  // this same provider.
  private Provider<List<AreaListData.ListBean>> areaListProvider;

  private Provider<AreaChooseAdapter> areaListAdapterProvider;

  // Cached, so repeated inject() calls on one component hand out the same presenter.
  private Provider<AreaListPresenter> areaListPresenterProvider;

  // Private, so instances only come from Builder.build(), which has already rejected missing
  // dependencies.
  private DaggerAreaListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Assignment order matters because each provider passed to a factory must already be set, or the
  // factory would capture null. For example, areaListModelProvider is built only after the
  // repository-manager, Gson and application providers exist.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.areaListModelProvider =
        DoubleCheck.provider(AreaListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.localDataSourceProvider =
        DoubleCheck.provider(
            AreaListPresenterFactory.create(
                builder.areaListModule, areaListModelProvider));
    this.remoteDataSourceProvider =
        DoubleCheck.provider(
            AreaListViewFactory.create(
                builder.areaListModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    // The list is created before the adapter because AreaAdapterFactory takes areaListProvider as
    // input.
    this.areaListProvider =
        DoubleCheck.provider(AreaListFactory.create(builder.areaListModule));
    this.areaListAdapterProvider =
        DoubleCheck.provider(AreaAdapterFactory.create(builder.areaListModule, areaListProvider));
    // Eight providers go in, including the same cached adapter and list providers that
    // injectActivity later reads.
    this.areaListPresenterProvider =
        DoubleCheck.provider(
            AreaListPresenter_Factory.create(
                localDataSourceProvider,
                remoteDataSourceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider,
                imageLoaderProvider,
                areaListAdapterProvider,
                areaListProvider));
  }

  @Override
  public void inject(AreaListActivity activity) {
    injectActivity(activity);
  }

  // The presenter is set first through the base activity injector, then the adapter through the
  // activity's own injector. Because the adapter provider is DoubleCheck-cached, the adapter set
  // here is the same object the presenter factory gets from that provider.
  private AreaListActivity injectActivity(AreaListActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, areaListPresenterProvider.get());
    AreaListActivityInjector.injectRepository(instance, areaListAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AreaListModule areaListModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the app component, and the IllegalStateException names the
     * missing class. Each call builds a new component with fresh caches, so two builds yield two
     * separate presenters.
     */
    public AreaListActivityComponent build() {
      if (areaListModule == null) {
        throw new IllegalStateException(
            AreaListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAreaListComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once on null, so build() only sees null when
     * this setter was never called.
     */
    public Builder areaListModule(AreaListModule areaListModule) {
      this.areaListModule = Preconditions.checkNotNull(areaListModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Every get() forwards to appComponent.a(). A null result throws NullPointerException with the
  // message below instead of entering the graph.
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

  // Same forwarding and null check, over appComponent.f().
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

  // Same pattern, over appComponent.g().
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

  // Same pattern, over appComponent.h().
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

  // Same pattern, over appComponent.i().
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

  // Same pattern, over appComponent.d().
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
