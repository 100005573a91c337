/*
 * Wires MyQrcodeActivity's dependencies. A MyQrcodeModule and a com.jess.arms.b.a.a_2 appComponent
 * go into the builder, build() checks both, and initialize links them. Six anonymous providers
 * pass each request straight to appComponent. The MyQrcodeModel, the BlankContract model and view
 * produced by QrcodeModelContractFactory and QrcodeViewContractFactory, and the MyQrcodePresenter
 * are each memoized. inject sets only the presenter, taken from that cached chain.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.contract.BlankContract;
import com.zenrinex.klimatic.di.MyQrcodeModule;
import com.zenrinex.klimatic.di.QrcodeModelContractFactory;
import com.zenrinex.klimatic.di.QrcodeViewContractFactory;
import com.zenrinex.klimatic.mvp.model.MyQrcodeModel;
import com.zenrinex.klimatic.mvp.model.MyQrcodeModelFactory;
import com.zenrinex.klimatic.mvp.presenter.MyQrcodePresenter;
import com.zenrinex.klimatic.mvp.presenter.MyQrcodePresenterFactory;
import com.zenrinex.klimatic.mvp.ui.activity.MyQrcodeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the MyQrcodeActivity graph. Model and view come from MyQrcodeModule; shared services come
 * from the appComponent handed to the builder.
 */
public final class DaggerMyQrcodeComponent implements MyQrcodeComponent {
  /**
   * Built lazily and cached on the first get(), so every inject on this instance receives one
   * shared MyQrcodePresenter.
   */
  private Provider<MyQrcodePresenter> myQrcodePresenterProvider;

  /**
   * Reached only from build(), so initialize runs exactly once per component.
   */
  private DaggerMyQrcodeComponent(DaggerMyQrcodeComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerMyQrcodeComponentBuilder builder() {
    return new DaggerMyQrcodeComponentBuilder();
  }

  private void initialize(final DaggerMyQrcodeComponentBuilder builder) {
    // Read from the builder once, so the providers below keep this reference even if the builder's
    // field is later reassigned.
    final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;
    // An uncached pass-through: every get() calls appComponent.f() and turns a null result into
    // NullPointerException.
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

    // The MyQrcodeModel takes the repository, Gson and Application providers, and the DoubleCheck
    // wrapper means it is constructed at most once.
    Provider<MyQrcodeModel> myQrcodeModelProvider =
        DoubleCheck.provider(
            MyQrcodeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // QrcodeModelContractFactory applies the module to the cached MyQrcodeModel to produce the
    // BlankContract.Model handed to the presenter.
    Provider<BlankContract.Model> provideMyQrcodeModelProvider =
        DoubleCheck.provider(
            QrcodeModelContractFactory.create(builder.myQrcodeModule, myQrcodeModelProvider));
    // The view comes from the module alone, with no appComponent input.
    Provider<BlankContract.View> provideMyQrcodeViewProvider =
        DoubleCheck.provider(QrcodeViewContractFactory.create(builder.myQrcodeModule));

    // Nothing is built yet; the presenter, and the model and view it depends on, come into being
    // when inject first calls get().
    this.myQrcodePresenterProvider =
        DoubleCheck.provider(
            MyQrcodePresenterFactory.create(
                provideMyQrcodeModelProvider,
                provideMyQrcodeViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Sets the presenter through BaseActivityMembersInjector, and no other member of the activity is
   * injected.
   */
  @Override
  public void inject(MyQrcodeActivity activity) {
    BaseActivityMembersInjector.injectPresenter(activity, myQrcodePresenterProvider.get());
  }

  public static final class DaggerMyQrcodeComponentBuilder {
    private MyQrcodeModule myQrcodeModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private DaggerMyQrcodeComponentBuilder() {}

    /**
     * Throws IllegalStateException for whichever input is unset, checking the module first.
     */
    public MyQrcodeComponent build() {
      if (myQrcodeModule == null) {
        throw new IllegalStateException(MyQrcodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyQrcodeComponent(this);
    }

    /**
     * Rejects null with NullPointerException, and the latest value replaces any earlier one.
     */
    public DaggerMyQrcodeComponentBuilder myQrcodeModule(MyQrcodeModule myQrcodeModule) {
      this.myQrcodeModule = Preconditions.checkNotNull(myQrcodeModule);
      return this;
    }

    /**
     * Must be called before build(), because the stored component is what all six forwarding
     * providers query.
     */
    public DaggerMyQrcodeComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
