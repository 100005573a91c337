/*
 * Wires the edit screen's dependencies for an EditActivity. Builder.build() requires an EditModule
 * and an a_2 app component before the constructor runs initialize(). App-level values reach the
 * graph through uncached forwarding providers that reject null results. The model, the module
 * bindings and the presenter are DoubleCheck-wrapped, so each is made at most once per component.
 * Unlike the list screens, injection sets only the presenter, and there is no adapter or list
 * binding.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.di.EditModule;
import com.zenrinex.klimatic.di.EditPresenterFactory;
import com.zenrinex.klimatic.di.EditViewFactory;
import com.zenrinex.klimatic.contract.EmptyContract;
import com.zenrinex.klimatic.mvp.model.EditModel;
import com.zenrinex.klimatic.mvp.model.EditModelFactory;
import com.zenrinex.klimatic.mvp.presenter.EditPresenter;
import com.zenrinex.klimatic.mvp.ui.activity.EditActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"FieldCanBeLocal", "unchecked"})
public final class DaggerEditComponent implements EditComponent {
  // Uncached: each get() goes back to the app component.
  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.d.j> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  // Created lazily on first request, then reused for the component's lifetime.
  private Provider<EditModel> editModelProvider;

  // The EmptyContract.Model the module builds from the cached EditModel. The presenter factory
  // takes this binding, not editModelProvider directly.
  private Provider<EmptyContract.Model> localDataSourceProvider;

  // The EmptyContract.View is produced by the module with no further inputs.
  private Provider<EmptyContract.View> remoteDataSourceProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.c.e.c_2> appManagerProvider;

  private Provider<com.jess.arms.d.e_2> imageLoaderProvider;

  private Provider<EditPresenter> editPresenterProvider;

  // Reached only through Builder.build(), after both dependencies have been checked.
  private DaggerEditComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The three forwarding providers are created first because EditModelFactory needs them. The
  // model is created before the module's Model binding, which takes editModelProvider.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.editModelProvider = DoubleCheck.provider(
          EditModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.localDataSourceProvider = DoubleCheck.provider(
          EditPresenterFactory.create(builder.editModule, editModelProvider));
    this.remoteDataSourceProvider =
            DoubleCheck.provider(
                    EditViewFactory.create(
                            builder.editModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    // Six providers feed the presenter factory, and the DoubleCheck wrapper keeps the presenter to
    // one instance per component.
    this.editPresenterProvider = DoubleCheck.provider(
          com.zenrinex.klimatic.mvp.presenter.EditPresenter_Factory.create(
                localDataSourceProvider, remoteDataSourceProvider, rxErrorHandlerProvider,
              applicationProvider, appManagerProvider, imageLoaderProvider));
  }

  @Override
  public void inject(EditActivity activity) {
    injectActivity(activity);
  }

  // Only the presenter is set, through the shared base activity injector. Calling inject twice on
  // one component reuses the cached presenter.
  private EditActivity injectActivity(EditActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, editPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EditModule editModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming EditModule or the app component type, checked in that
     * order. Each successful call makes an independent component.
     */
    public EditComponent build() {
      if (editModule == null) {
        throw new IllegalStateException(
              EditModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException rather than later in build().
     */
    public Builder editModule(EditModule editModule) {
      this.editModule = Preconditions.checkNotNull(editModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Calls appComponent.a() on every get() and turns a null result into a NullPointerException
  // carrying the message below.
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

  // Same forwarding and null check, via appComponent.f().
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

  // Same pattern, via appComponent.g().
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

  // Same pattern, via appComponent.h().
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

  // Same pattern, via appComponent.i().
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

  // Same pattern, via appComponent.d().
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
