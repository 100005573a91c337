/*
 * Supplies MineFragment with a MinePresenter, injecting a fragment rather than an activity. The
 * builder needs a MineModule and a com.jess.arms.b.a.a_2 appComponent, and build() throws
 * IllegalStateException if either is absent. initialize links six providers that forward to
 * appComponent without caching. It then memoizes the MineModel, the ServicePhoneContract model and
 * view from MineModule, and the presenter built from them, so one component yields one presenter
 * however often inject runs.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.base.BaseFragmentMembersInjector;
import com.zenrinex.klimatic.contract.ServicePhoneContract;
import com.zenrinex.klimatic.di.MineModule;
import com.zenrinex.klimatic.di.MineViewFactory;
import com.zenrinex.klimatic.mvp.model.MineModel;
import com.zenrinex.klimatic.mvp.model.MineModelFactory;
import com.zenrinex.klimatic.mvp.presenter.MinePresenter;
import com.zenrinex.klimatic.mvp.presenter.MinePresenterFactory;
import com.zenrinex.klimatic.mvp.ui.fragment.MineFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the MineFragment graph. Model and view come from MineModule; shared services come from the
 * appComponent handed to the builder.
 */
public final class DaggerMineComponent implements MineComponent {
  /**
   * Holds the only provider that inject uses; the other providers stay local to initialize and
   * live on through this one's references.
   */
  private Provider<MinePresenter> minePresenterProvider;

  private DaggerMineComponent(DaggerMineComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerMineComponentBuilder builder() {
    return new DaggerMineComponentBuilder();
  }

  private void initialize(final DaggerMineComponentBuilder builder) {
    // A final local captured by the six anonymous providers, which consult it each time they are
    // asked rather than once.
    final com.jess.arms.b.a.a_2 appComponent = builder.appComponent;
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
    // Handed both to the MineModel factory and to the presenter factory. Because it is uncached,
    // it goes back to appComponent.a() on every get().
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

    Provider<MineModel> mineModelProvider =
        DoubleCheck.provider(
            MineModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The contract model comes from the di-package MineModelFactory applied to the module and the
    // memoized MineModel. That is a different class from the mvp.model MineModelFactory used just
    // above.
    Provider<ServicePhoneContract.Model> provideMineModelProvider =
        DoubleCheck.provider(
            com.zenrinex.klimatic.di.MineModelFactory.create(builder.mineModule, mineModelProvider));
    Provider<ServicePhoneContract.View> provideMineViewProvider =
        DoubleCheck.provider(MineViewFactory.create(builder.mineModule));

    // Memoizing here keeps the fragment's presenter the same across repeated inject calls on this
    // component.
    this.minePresenterProvider =
        DoubleCheck.provider(
            MinePresenterFactory.create(
                provideMineModelProvider,
                provideMineViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Only the presenter is set on the fragment, through BaseFragmentMembersInjector.
   */
  @Override
  public void inject(MineFragment fragment) {
    BaseFragmentMembersInjector.injectPresenter(fragment, minePresenterProvider.get());
  }

  public static final class DaggerMineComponentBuilder {
    private MineModule mineModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private DaggerMineComponentBuilder() {}

    /**
     * Fails fast with IllegalStateException naming MineModule or the appComponent type, checked in
     * that order.
     */
    public MineComponent build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    /**
     * A null module throws NullPointerException here, and repeated calls overwrite the field.
     */
    public DaggerMineComponentBuilder mineModule(MineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    /**
     * The same null rule applies as for mineModule; the stored reference is later captured by
     * every forwarding provider.
     */
    public DaggerMineComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
