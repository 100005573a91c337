/*
 * Wires the HotWaterActivity presenter from a module and an outer component. Callers get a builder
 * from builder(), set both hotWaterModule and appComponent, then call build, which runs initialize
 * once; inject later hands the activity its presenter. Providers wrapped in DoubleCheck create
 * their object on the first get and return that same object afterwards, so each such instance
 * lives as long as this component.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.contract.RoomDeviceContract;
import com.zenrinex.klimatic.di.HotWaterModule;
import com.zenrinex.klimatic.di.HotWaterViewFactory;
import com.zenrinex.klimatic.mvp.model.HotWaterModel;
import com.zenrinex.klimatic.mvp.model.HotWaterModelFactory;
import com.zenrinex.klimatic.mvp.presenter.HotWaterPresenter;
import com.zenrinex.klimatic.mvp.presenter.HotWaterPresenter_Factory;
import com.zenrinex.klimatic.mvp.ui.activity.HotWaterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the HotWaterActivity graph. Model and view come from HotWaterModule; shared services come
 * from the appComponent handed to the builder.
 */
public final class DaggerHotWaterComponent implements HotWaterActivityComponent {
  /**
   * The only provider inject uses; the model, view and service providers are reached through it.
   */
  private Provider<HotWaterPresenter> hotWaterPresenterProvider;

  private DaggerHotWaterComponent(DaggerHotWaterComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerHotWaterComponentBuilder builder() {
    return new DaggerHotWaterComponentBuilder();
  }

  private void initialize(final DaggerHotWaterComponentBuilder builder) {
    // Captured as final for the anonymous providers below, each of which calls appComponent again
    // on every get instead of keeping the result.
    final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;
    Provider<com.jess.arms.d.j> repositoryManagerProvider = new Provider<com.jess.arms.d.j>() {
      @Override
      public com.jess.arms.d.j get() {
        // checkNotNull throws a NullPointerException with this message when the component method
        // returns null.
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

    // DoubleCheck makes one HotWaterModel per component, created on the first get.
    Provider<HotWaterModel> hotWaterModelProvider =
        DoubleCheck.provider(
            HotWaterModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Fully qualified because this factory from the di package shares its simple name with the
    // imported mvp.model.HotWaterModelFactory; it is given the module and the HotWaterModel
    // provider.
    Provider<RoomDeviceContract.Model> provideHotWaterModelProvider =
        DoubleCheck.provider(
            com.zenrinex.klimatic.di.HotWaterModelFactory.create(builder.hotWaterModule, hotWaterModelProvider));
    Provider<RoomDeviceContract.View> provideHotWaterViewProvider =
        DoubleCheck.provider(HotWaterViewFactory.create(builder.hotWaterModule));

    // The arguments follow the order of HotWaterPresenter_Factory.create; nothing is built until
    // the first get.
    this.hotWaterPresenterProvider =
        DoubleCheck.provider(
            HotWaterPresenter_Factory.create(
                provideHotWaterModelProvider,
                provideHotWaterViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(HotWaterActivity activity) {
    // The first inject creates the presenter; later injects into other activities on the same
    // component get that same presenter.
    BaseActivityMembersInjector.injectPresenter(activity, hotWaterPresenterProvider.get());
  }

  public static final class DaggerHotWaterComponentBuilder {
    private HotWaterModule hotWaterModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private DaggerHotWaterComponentBuilder() {}

    /**
     * Each build makes a new component with its own set of single instances.
     */
    public HotWaterActivityComponent build() {
      // Both parts are required; a missing one fails here with IllegalStateException instead of
      // later inside a provider.
      if (hotWaterModule == null) {
        throw new IllegalStateException(HotWaterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerHotWaterComponent(this);
    }

    public DaggerHotWaterComponentBuilder hotWaterModule(HotWaterModule hotWaterModule) {
      // A null argument fails at once with NullPointerException, so build only sees values never
      // set.
      this.hotWaterModule = Preconditions.checkNotNull(hotWaterModule);
      return this;
    }

    public DaggerHotWaterComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
