/*
 * Builds the object graph for NewWindSpeedActivity from a NewWindSpeedModule and an a_2 app
 * component supplied through the Builder. initialize() wraps the a_2 accessors in small forwarding
 * providers and feeds them into the model factory. The cached model then feeds a module factory
 * that yields the DeviceControlContract model, and the module also supplies the contract view. The
 * presenter factory receives all of these, and DoubleCheck caching means one model, contract
 * model, view and presenter exist per component instance. injectNewWindSpeedActivity sets only the
 * presenter, and the first presenter get() is what creates the chain.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.contract.DeviceControlContract;
import com.zenrinex.klimatic.di.NewWindSpeedModule;
import com.zenrinex.klimatic.di.NewWindSpeedViewFactory;
import com.zenrinex.klimatic.mvp.model.NewWindSpeedModel;
import com.zenrinex.klimatic.mvp.model.NewWindSpeedModelFactory;
import com.zenrinex.klimatic.mvp.presenter.NewWindSpeedPresenter;
import com.zenrinex.klimatic.mvp.presenter.NewWindSpeedPresenterFactory;
import com.zenrinex.klimatic.mvp.ui.activity.NewWindSpeedActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerNewWindSpeedComponent implements NewWindSpeedInjector {
    /**
     * Only the presenter provider is read outside initialize(). The Gson, Application,
     * error-handler, AppManager and ImageLoader providers stay as locals and remain reachable
     * through the factories that hold them.
     */
    private Provider<NewWindSpeedModel> newWindSpeedModelProvider;
    private Provider<DeviceControlContract.Model> deviceControlModelProvider;
    private Provider<DeviceControlContract.View> deviceControlViewProvider;
    private Provider<com.jess.arms.d.j> dataManagerProvider;
    private Provider<NewWindSpeedPresenter> newWindSpeedPresenterProvider;

    /**
     * Private, so a component can only come from Builder.build() after both inputs pass its
     * checks.
     */
    private DaggerNewWindSpeedComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order follows the dependencies: each factory captures its provider arguments at
     * creation, so every argument must already be assigned.
     */
    private void initialize(final Builder builder) {

        this.dataManagerProvider = new DataManagerProvider(builder.appComponent);

        // A local rather than a field, because only the model factory below needs it, and that
        // factory keeps the reference.
        Provider<Gson> gsonProvider = new GsonProvider(builder.appComponent);

        Provider<Application> applicationProvider = new ApplicationProvider(builder.appComponent);

        // Cached, so every consumer of this provider receives the same NewWindSpeedModel instance.
        this.newWindSpeedModelProvider =
                DoubleCheck.provider(
                        NewWindSpeedModelFactory.create(
                                dataManagerProvider, gsonProvider, applicationProvider));

        // Fully qualified because the imported NewWindSpeedPresenterFactory from the mvp.presenter
        // package has the same simple name. This di class derives the contract model from the
        // module and the cached NewWindSpeedModel.
        this.deviceControlModelProvider =
                DoubleCheck.provider(
                        com.zenrinex.klimatic.di.NewWindSpeedPresenterFactory.create(builder.newWindSpeedModule, newWindSpeedModelProvider));

        // The contract view comes from the module alone and is cached once per component.
        this.deviceControlViewProvider =
                DoubleCheck.provider(NewWindSpeedViewFactory.create(builder.newWindSpeedModule));

        Provider<RxErrorHandler> rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        Provider<com.jess.arms.c.e.c_2> appManagerProvider = new AppManagerProvider(builder.appComponent);

        Provider<com.jess.arms.d.e_2> imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        // This takes six providers in the order create() declares, and no presenter is made until
        // the first get().
        this.newWindSpeedPresenterProvider =
                DoubleCheck.provider(
                        NewWindSpeedPresenterFactory.create(
                                deviceControlModelProvider,
                                deviceControlViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider,
                                imageLoaderProvider));
    }

    /**
     * Repeated calls on one component give each activity the same cached presenter.
     */
    @Override
    public void injectNewWindSpeedActivity(NewWindSpeedActivity newWindSpeedView) {
        injectMembers(newWindSpeedView);
    }

    /**
     * Only the presenter is injected. Its first get() builds the model chain and the view through
     * the cached providers.
     */
    private NewWindSpeedActivity injectMembers(NewWindSpeedActivity instance) {
        BaseActivityMembersInjector.injectPresenter(instance, newWindSpeedPresenterProvider.get());
        return instance;
    }

    /**
     * Holds the two required inputs until build(); a later setter call replaces an earlier value.
     */
    public static final class Builder {
        private NewWindSpeedModule newWindSpeedModule;

        private com.jess.arms.b.a.a_2 appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the module or the a_2 type, whichever setter was
         * never called; the module is checked first.
         */
        public NewWindSpeedInjector build() {
            if (newWindSpeedModule == null) {
                throw new IllegalStateException(
                        NewWindSpeedModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerNewWindSpeedComponent(this);
        }

        public Builder newWindSpeedModule(NewWindSpeedModule newWindSpeedModule) {
            // checkNotNull throws NullPointerException immediately on null, so a null cannot wait
            // until build() to fail.
            this.newWindSpeedModule = Preconditions.checkNotNull(newWindSpeedModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Calls appComponent.d() on every get(), with no caching, and throws NullPointerException with
     * the message if the result is null.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.d.e_2> {
        private final com.jess.arms.b.a.a_2 appComponent;

        ImageLoaderProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.e_2 get() {
            return Preconditions.checkNotNull(
                    appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to appComponent.i() each time, rejecting null.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.c.e.c_2> {
        private final com.jess.arms.b.a.a_2 appComponent;

        AppManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.e.c_2 get() {
            return Preconditions.checkNotNull(
                    appComponent.i(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to appComponent.h() each time, rejecting null.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.b.a.a_2 appComponent;

        RxErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to appComponent.a(). Both the model factory and the presenter factory use it.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.b.a.a_2 appComponent;

        ApplicationProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to appComponent.g() for the model factory.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.b.a.a_2 appComponent;

        GsonProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to appComponent.f(), the first model factory input.
     */
    private static class DataManagerProvider implements Provider<com.jess.arms.d.j> {
        private final com.jess.arms.b.a.a_2 appComponent;

        DataManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.j get() {
            return Preconditions.checkNotNull(
                    appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
