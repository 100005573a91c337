/*
 * Wires HouseFragment's presenter, panel adapter and grid decoration from HouseModule and an outer
 * component. A builder from builder() needs both houseModule and appComponent before build, which
 * runs initialize once; inject then fills the fragment's three members. Every DoubleCheck provider
 * creates its object on first get and returns that object afterwards, so the presenter and the
 * adapter get the same panel list for the life of this component.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.adapter.RoomPanelAdapter;
import com.zenrinex.klimatic.app.utils.helper.DataHelper;
import com.zenrinex.klimatic.base.BaseFragmentMembersInjector;
import com.zenrinex.klimatic.contract.PanelContract;
import com.zenrinex.klimatic.di.AppUtilsFactory;
import com.zenrinex.klimatic.di.HouseModelContractFactory;
import com.zenrinex.klimatic.di.HouseModule;
import com.zenrinex.klimatic.di.HouseViewContractFactory;
import com.zenrinex.klimatic.di.PanelAdapterFactory;
import com.zenrinex.klimatic.di.PanelListFactory;
import com.zenrinex.klimatic.mvp.model.HouseModel;
import com.zenrinex.klimatic.mvp.model.HouseModelFactory;
import com.zenrinex.klimatic.mvp.model.entity.PanelListData;
import com.zenrinex.klimatic.mvp.presenter.HousePresenter;
import com.zenrinex.klimatic.mvp.presenter.HousePresenterFactory;
import com.zenrinex.klimatic.mvp.ui.fragment.HouseFragment;
import com.zenrinex.klimatic.mvp.ui.fragment.HouseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the HouseFragment graph. The presenter and the panel adapter share one panel list from
 * HouseModule; shared services come from the appComponent handed to the builder.
 */
public final class DaggerHouseComponent implements HouseFragmentComponent {
  /**
   * Kept as fields because inject reads all three; the other providers are reached only through
   * them.
   */
  private Provider<HousePresenter> housePresenterProvider;

  private Provider<RoomPanelAdapter> providePanelAdapterProvider;

  private Provider<DataHelper> provideDataHelperProvider;

  private DaggerHouseComponent(DaggerHouseComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerHouseComponentBuilder builder() {
    return new DaggerHouseComponentBuilder();
  }

  private void initialize(final DaggerHouseComponentBuilder builder) {
    // Each anonymous provider below calls this captured component again on every get and keeps
    // nothing.
    final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;
    Provider<com.jess.arms.d.j> repositoryManagerProvider = new Provider<com.jess.arms.d.j>() {
      @Override
      public com.jess.arms.d.j get() {
        // A null from the component method becomes a NullPointerException carrying this message.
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

    // One HouseModel per component, made on first get.
    Provider<HouseModel> houseModelProvider =
        DoubleCheck.provider(
            HouseModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // HouseModelContractFactory is given the module and the HouseModel provider; the result, typed
    // PanelContract.Model, is memoized too.
    Provider<PanelContract.Model> provideHouseModelProvider =
        DoubleCheck.provider(
            HouseModelContractFactory.create(builder.houseModule, houseModelProvider));
    Provider<PanelContract.View> provideHouseViewProvider =
        DoubleCheck.provider(HouseViewContractFactory.create(builder.houseModule));
    // This single list provider feeds both the adapter and the presenter, so both receive one list
    // object.
    Provider<List<PanelListData.PanelBean>> providePanelListProvider =
        DoubleCheck.provider(PanelListFactory.create(builder.houseModule));
    this.providePanelAdapterProvider =
        DoubleCheck.provider(PanelAdapterFactory.create(builder.houseModule, providePanelListProvider));
    // The DataHelper here is the grid spacing decoration, supplied by HouseModule.
    this.provideDataHelperProvider = DoubleCheck.provider(AppUtilsFactory.create(builder.houseModule));

    // Arguments follow HousePresenterFactory.create's order; the last two are the memoized adapter
    // and list providers above, which ties the presenter to the fragment's adapter.
    this.housePresenterProvider =
        DoubleCheck.provider(
            HousePresenterFactory.create(
                provideHouseModelProvider,
                provideHouseViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                providePanelAdapterProvider,
                providePanelListProvider));
  }

  @Override
  public void inject(HouseFragment fragment) {
    // Order does not matter for sharing: DoubleCheck returns the same adapter to the presenter and
    // to the fragment, whichever asks first.
    BaseFragmentMembersInjector.injectPresenter(fragment, housePresenterProvider.get());
    // injectHouseModel receives the RoomPanelAdapter.
    HouseFragment_MembersInjector.injectHouseModel(fragment, providePanelAdapterProvider.get());
    // Same decoration object on every inject into a fragment from this component.
    HouseFragment_MembersInjector.injectDataHelper(fragment, provideDataHelperProvider.get());
  }

  public static final class DaggerHouseComponentBuilder {
    private HouseModule houseModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private DaggerHouseComponentBuilder() {}

    /**
     * Each build gives a fresh component, so a new graph with its own list and adapter.
     */
    public HouseFragmentComponent build() {
      // Unset parts fail here with IllegalStateException; the module is checked before
      // appComponent.
      if (houseModule == null) {
        throw new IllegalStateException(HouseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerHouseComponent(this);
    }

    public DaggerHouseComponentBuilder houseModule(HouseModule houseModule) {
      // Null is refused at once with NullPointerException.
      this.houseModule = Preconditions.checkNotNull(houseModule);
      return this;
    }

    public DaggerHouseComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      // Returns the builder so the setters chain before build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
