/*
 * Builds the graph for MyHomeActivity, which receives both a presenter and a HomeItemAdapter. The
 * builder requires a MyHomeModule and a com.jess.arms.b.a.a_2 appComponent. initialize wires six
 * forwarding providers to appComponent, then memoized providers for the MyHomeModel, the
 * RoomOperateContract model and view, the item list, the adapter and the presenter. Because the
 * list and adapter providers are memoized and also handed to the presenter, inject gives the
 * activity the same adapter the presenter was built with.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.adapter.HomeItemAdapter;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.contract.RoomOperateContract;
import com.zenrinex.klimatic.di.MyHomeAdapterFactory;
import com.zenrinex.klimatic.di.MyHomeItemsFactory;
import com.zenrinex.klimatic.di.MyHomeModule;
import com.zenrinex.klimatic.di.MyHomeViewFactory;
import com.zenrinex.klimatic.mvp.model.MyHomeModel;
import com.zenrinex.klimatic.mvp.model.MyHomeModelFactory;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;
import com.zenrinex.klimatic.mvp.presenter.MyHomePresenter;
import com.zenrinex.klimatic.mvp.presenter.MyHomePresenterFactory;
import com.zenrinex.klimatic.mvp.ui.activity.MyHomeActivity;
import com.zenrinex.klimatic.mvp.ui.activity.MyHomeActivityInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the MyHomeActivity graph. The presenter and the adapter share one home item list from
 * MyHomeModule; shared services come from the appComponent handed to the builder.
 */
public final class DaggerMyHomeComponent implements MyHomeComponent {
  /**
   * Memoized, and the presenter receives the shared adapter and item list through its factory.
   */
  private Provider<MyHomePresenter> myHomePresenterProvider;

  /**
   * Kept as a field because inject uses it directly as well as through the presenter, and both
   * paths read the same cached adapter.
   */
  private Provider<HomeItemAdapter> provideAdapterProvider;

  private DaggerMyHomeComponent(DaggerMyHomeComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerMyHomeComponentBuilder builder() {
    return new DaggerMyHomeComponentBuilder();
  }

  private void initialize(final DaggerMyHomeComponentBuilder builder) {
    final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;
    // Forwards to appComponent.f() on each get() with no caching, throwing NullPointerException if
    // null comes back.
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

    // The model chain comes first. The MyHomeModel depends only on appComponent-backed providers,
    // and the di-package MyHomeModelFactory wraps it with the module to yield the
    // RoomOperateContract.Model.
    Provider<MyHomeModel> myHomeModelProvider =
        DoubleCheck.provider(
            MyHomeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    Provider<RoomOperateContract.Model> provideMyHomeModelProvider =
        DoubleCheck.provider(
            com.zenrinex.klimatic.di.MyHomeModelFactory.create(builder.myHomeModule, myHomeModelProvider));
    Provider<RoomOperateContract.View> provideMyHomeViewProvider =
        DoubleCheck.provider(MyHomeViewFactory.create(builder.myHomeModule));
    // Memoization matters here: the adapter and the presenter both take this provider, so within
    // one component they receive the same List object.
    Provider<List<HomeListData.HomeItem>> provideItemsProvider =
        DoubleCheck.provider(MyHomeItemsFactory.create(builder.myHomeModule));
    // Created before the presenter provider because the presenter factory takes it as an input.
    this.provideAdapterProvider =
        DoubleCheck.provider(MyHomeAdapterFactory.create(builder.myHomeModule, provideItemsProvider));

    // Takes eight inputs: the contract model and view, four appComponent services, and then the
    // adapter and the item list, in that order.
    this.myHomePresenterProvider =
        DoubleCheck.provider(
            MyHomePresenterFactory.create(
                provideMyHomeModelProvider,
                provideMyHomeViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                provideAdapterProvider,
                provideItemsProvider));
  }

  /**
   * Both gets resolve to memoized instances, so the adapter stored on the activity is the one
   * supplied through the presenter's factory.
   */
  @Override
  public void inject(MyHomeActivity activity) {
    BaseActivityMembersInjector.injectPresenter(activity, myHomePresenterProvider.get());
    MyHomeActivityInjector.injectRepository(activity, provideAdapterProvider.get());
  }

  public static final class DaggerMyHomeComponentBuilder {
    private MyHomeModule myHomeModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private DaggerMyHomeComponentBuilder() {}

    /**
     * Throws IllegalStateException naming whichever input is missing, checking MyHomeModule first,
     * so no provider is ever wired with a null module.
     */
    public MyHomeComponent build() {
      if (myHomeModule == null) {
        throw new IllegalStateException(MyHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyHomeComponent(this);
    }

    /**
     * Throws NullPointerException on null, and a later call replaces the module used by every
     * module-backed provider.
     */
    public DaggerMyHomeComponentBuilder myHomeModule(MyHomeModule myHomeModule) {
      this.myHomeModule = Preconditions.checkNotNull(myHomeModule);
      return this;
    }

    public DaggerMyHomeComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
