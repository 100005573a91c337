/*
 * Wires HouseListActivity's presenter and HouseChooseAdapter from HouseListModule and an outer
 * component. builder() returns a builder; after houseListModule and appComponent are set, build
 * runs initialize once and inject then fills the activity. DoubleCheck providers make their object
 * on the first get and return it from then on, so the presenter and the adapter share one home
 * item list for the life of this component.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.adapter.HouseChooseAdapter;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.contract.LayoutContract;
import com.zenrinex.klimatic.di.HomeAdapterFactory;
import com.zenrinex.klimatic.di.HomeItemListFactory;
import com.zenrinex.klimatic.di.HouseListModelContractFactory;
import com.zenrinex.klimatic.di.HouseListModule;
import com.zenrinex.klimatic.di.HouseListViewContractFactory;
import com.zenrinex.klimatic.mvp.model.HouseListModel;
import com.zenrinex.klimatic.mvp.model.HouseListModelFactory;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;
import com.zenrinex.klimatic.mvp.presenter.HouseListPresenter;
import com.zenrinex.klimatic.mvp.presenter.HouseListPresenterFactory;
import com.zenrinex.klimatic.mvp.ui.activity.HouseListActivity;
import com.zenrinex.klimatic.mvp.ui.activity.HouseListActivityInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the HouseListActivity graph. The presenter and the adapter share one home item list from
 * HouseListModule; shared services come from the appComponent handed to the builder.
 */
public final class DaggerHouseListComponent implements HouseListActivityComponent {
  /**
   * Only these two providers are read by inject; the rest are reached through them.
   */
  private Provider<HouseListPresenter> houseListPresenterProvider;

  private Provider<HouseChooseAdapter> provideHomeAdapterProvider;

  private DaggerHouseListComponent(DaggerHouseListComponentBuilder builder) {
    // initialize runs once here, so all providers are fixed when build returns.
    initialize(builder);
  }

  public static DaggerHouseListComponentBuilder builder() {
    return new DaggerHouseListComponentBuilder();
  }

  private void initialize(final DaggerHouseListComponentBuilder builder) {
    // The providers below read from this captured component on every get; they store no result.
    final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;
    Provider<com.jess.arms.d.j> repositoryManagerProvider = new Provider<com.jess.arms.d.j>() {
      @Override
      public com.jess.arms.d.j get() {
        // checkNotNull turns a null from the component method into a NullPointerException with
        // this text.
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

    // One HouseListModel per component, built on first get from the three providers above.
    Provider<HouseListModel> houseListModelProvider =
        DoubleCheck.provider(
            HouseListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // HouseListModelContractFactory is given the module and the model provider; the
    // LayoutContract.Model it yields is memoized too.
    Provider<LayoutContract.Model> provideHouseListModelProvider =
        DoubleCheck.provider(
            HouseListModelContractFactory.create(builder.houseListModule, houseListModelProvider));
    Provider<LayoutContract.View> provideHouseListViewProvider =
        DoubleCheck.provider(HouseListViewContractFactory.create(builder.houseListModule));
    // One list object for this component: the adapter and the presenter both get it from this
    // provider.
    Provider<List<HomeListData.HomeItem>> provideHomeItemListProvider =
        DoubleCheck.provider(HomeItemListFactory.create(builder.houseListModule));
    // The adapter is built from the module and the same list provider the presenter receives.
    this.provideHomeAdapterProvider =
        DoubleCheck.provider(HomeAdapterFactory.create(builder.houseListModule, provideHomeItemListProvider));

    // Arguments in HouseListPresenterFactory.create's order; the last two are the memoized adapter
    // and list providers.
    this.houseListPresenterProvider =
        DoubleCheck.provider(
            HouseListPresenterFactory.create(
                provideHouseListModelProvider,
                provideHouseListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                provideHomeAdapterProvider,
                provideHomeItemListProvider));
  }

  @Override
  public void inject(HouseListActivity activity) {
    // Whichever asks first, DoubleCheck gives the presenter and the activity one adapter.
    BaseActivityMembersInjector.injectPresenter(activity, houseListPresenterProvider.get());
    // injectRepository receives the HouseChooseAdapter.
    HouseListActivityInjector.injectRepository(activity, provideHomeAdapterProvider.get());
  }

  public static final class DaggerHouseListComponentBuilder {
    private HouseListModule houseListModule;

    private com.jess.arms.b.a.a_2 appComponent;

    /**
     * Private: a builder is only obtained through builder().
     */
    private DaggerHouseListComponentBuilder() {}

    /**
     * A new component per build, each with its own list, adapter and presenter.
     */
    public HouseListActivityComponent build() {
      // Missing parts fail here with IllegalStateException, houseListModule checked first.
      if (houseListModule == null) {
        throw new IllegalStateException(HouseListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerHouseListComponent(this);
    }

    public DaggerHouseListComponentBuilder houseListModule(HouseListModule houseListModule) {
      // Null arguments fail at once with NullPointerException, so build only catches values never
      // set.
      this.houseListModule = Preconditions.checkNotNull(houseListModule);
      return this;
    }

    public DaggerHouseListComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      // Returns this builder so calls chain.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
