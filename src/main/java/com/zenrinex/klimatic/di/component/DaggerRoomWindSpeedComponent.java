/*
 * Builds the object graph for RoomWindSpeedActivity from a RoomWindSpeedModule and an a_2 app
 * component given to the Builder. initialize() wraps a_2 accessors in forwarding providers, builds
 * a cached RoomWindSpeedModel, and hands it with the module to a factory that returns the
 * DeviceDeleteContract model. The module also supplies the DeviceDeleteContract view, and the
 * cached presenter is built from these plus three more a_2 providers. injectRoomWindSpeedActivity
 * sets only the presenter, and the first call creates the model, contract model and view on
 * demand.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.contract.DeviceDeleteContract;
import com.zenrinex.klimatic.di.RoomWindSpeedModule;
import com.zenrinex.klimatic.di.RoomWindSpeedViewFactory;
import com.zenrinex.klimatic.mvp.model.RoomWindSpeedModel;
import com.zenrinex.klimatic.mvp.model.RoomWindSpeedModelFactory;
import com.zenrinex.klimatic.mvp.presenter.RoomWindSpeedPresenter;
import com.zenrinex.klimatic.mvp.presenter.RoomWindSpeedPresenterFactory;
import com.zenrinex.klimatic.mvp.ui.activity.RoomWindSpeedActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerRoomWindSpeedComponent implements RoomWindSpeedInjector {
    /**
     * Only roomWindSpeedPresenterProvider is read outside initialize(). Providers that only the
     * factories need are locals, and those factories keep them alive.
     */
    private Provider<RoomWindSpeedModel> roomWindSpeedModelProvider;
    private Provider<DeviceDeleteContract.Model> deviceDeleteModelProvider;
    private Provider<DeviceDeleteContract.View> deviceDeleteViewProvider;
    private Provider<com.jess.arms.d.j> dataManagerProvider;
    private Provider<RoomWindSpeedPresenter> roomWindSpeedPresenterProvider;

    /**
     * Private, so construction goes through Builder.build() and its two checks.
     */
    private DaggerRoomWindSpeedComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order follows the dependencies: a factory captures the provider objects it receives, so
     * each argument must be assigned before that factory is created.
     */
    private void initialize(final Builder builder) {

        this.dataManagerProvider = new DataManagerProvider(builder.appComponent);

        // Local because only the model factory below consumes it.
        Provider<Gson> gsonProvider = new GsonProvider(builder.appComponent);

        Provider<Application> applicationProvider = new ApplicationProvider(builder.appComponent);

        // Cached, so one RoomWindSpeedModel serves the whole component.
        this.roomWindSpeedModelProvider =
                DoubleCheck.provider(
                        RoomWindSpeedModelFactory.create(
                                dataManagerProvider, gsonProvider, applicationProvider));

        // Fully qualified because the imported RoomWindSpeedPresenterFactory from mvp.presenter
        // has the same simple name. This di class yields the DeviceDeleteContract model from the
        // module and the cached model.
        this.deviceDeleteModelProvider =
                DoubleCheck.provider(
                        com.zenrinex.klimatic.di.RoomWindSpeedPresenterFactory.create(builder.roomWindSpeedModule, roomWindSpeedModelProvider));

        // The view comes from the module alone, cached once per component.
        this.deviceDeleteViewProvider =
                DoubleCheck.provider(RoomWindSpeedViewFactory.create(builder.roomWindSpeedModule));

        Provider<RxErrorHandler> rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        Provider<com.jess.arms.c.e.c_2> appManagerProvider = new AppManagerProvider(builder.appComponent);

        Provider<com.jess.arms.d.e_2> imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        // Six providers are passed in the order create() declares; the presenter itself is created
        // on the first get().
        this.roomWindSpeedPresenterProvider =
                DoubleCheck.provider(
                        RoomWindSpeedPresenterFactory.create(
                                deviceDeleteModelProvider,
                                deviceDeleteViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider,
                                imageLoaderProvider));
    }

    /**
     * A second call on the same component injects the same cached presenter.
     */
    @Override
    public void injectRoomWindSpeedActivity(RoomWindSpeedActivity roomWindSpeedView) {
        injectMembers(roomWindSpeedView);
    }

    /**
     * The first get() here creates the presenter and, through it, the contract model, model and
     * view.
     */
    private RoomWindSpeedActivity injectMembers(RoomWindSpeedActivity instance) {
        BaseActivityMembersInjector.injectPresenter(instance, roomWindSpeedPresenterProvider.get());
        return instance;
    }

    /**
     * Stores the two inputs until build(); setters can be called in any order, and the last value
     * wins.
     */
    public static final class Builder {
        private RoomWindSpeedModule roomWindSpeedModule;

        private com.jess.arms.b.a.a_2 appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the first missing input, with the module checked
         * before the app component.
         */
        public RoomWindSpeedInjector build() {
            if (roomWindSpeedModule == null) {
                throw new IllegalStateException(
                        RoomWindSpeedModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerRoomWindSpeedComponent(this);
        }

        public Builder roomWindSpeedModule(RoomWindSpeedModule roomWindSpeedModule) {
            // A null argument throws NullPointerException here, so build() only fails for a setter
            // that was never called.
            this.roomWindSpeedModule = Preconditions.checkNotNull(roomWindSpeedModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Calls appComponent.d() on every get(), without caching, and throws NullPointerException with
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
     * Forwards to appComponent.a(); both the model factory and the presenter factory use it.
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
     * Forwards to appComponent.g() for the model factory only.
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
     * Forwards to appComponent.f(), the first argument of the model factory.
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
