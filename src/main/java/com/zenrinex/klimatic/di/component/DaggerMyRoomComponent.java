/*
 * Builds the object graph for MyRoomActivity. A Builder collects a MyRoomModule and an a_2 app
 * component, and build() checks that both are set before constructing this component. initialize()
 * chains the providers so each factory receives the providers of its own dependencies. Six small
 * nested providers forward to a_2 methods and reject null. The model, contract model, contract
 * view, device list, adapter and presenter are wrapped in DoubleCheck, so each is created at most
 * once per component instance, on first use. injectMyRoomActivity pulls the presenter and adapter
 * and sets them on the activity, which is what triggers that creation.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.contract.MyRoomContract;
import com.zenrinex.klimatic.adapter.MyRoomAdapter;
import com.zenrinex.klimatic.di.DeviceAdapterFactory;
import com.zenrinex.klimatic.di.DeviceListFactory;
import com.zenrinex.klimatic.di.MyRoomModelContractFactory;
import com.zenrinex.klimatic.di.MyRoomModule;
import com.zenrinex.klimatic.di.MyRoomViewContractFactory;
import com.zenrinex.klimatic.mvp.model.MyRoomModel;
import com.zenrinex.klimatic.mvp.model.MyRoomModelFactory;
import com.zenrinex.klimatic.mvp.model.entity.MyRoomData;
import com.zenrinex.klimatic.mvp.presenter.MyRoomPresenter;
import com.zenrinex.klimatic.mvp.presenter.MyRoomPresenterFactory;
import com.zenrinex.klimatic.mvp.ui.activity.MyRoomActivity;
import com.zenrinex.klimatic.mvp.ui.activity.MyRoomActivityInjector;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerMyRoomComponent implements MyRoomInjector {
    /**
     * The app-component providers in this class are not cached, so every get() calls the matching
     * a_2 method again.
     */
    private Provider<com.jess.arms.d.j> dataManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    private Provider<MyRoomModel> myRoomModelProvider;

    private Provider<MyRoomContract.Model> myRoomApiProvider;

    private Provider<MyRoomContract.View> myRoomLocalProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<com.jess.arms.c.e.c_2> appManagerProvider;

    private Provider<com.jess.arms.d.e_2> imageLoaderProvider;

    /**
     * Cached list that is handed to both the adapter factory and the presenter factory, so the
     * adapter and the presenter receive the same list object.
     */
    private Provider<List<MyRoomData.DeviceInfo>> deviceListProvider;

    /**
     * Despite its name, this holds the MyRoomAdapter. The same cached adapter goes to the
     * presenter and to the activity.
     */
    private Provider<MyRoomAdapter> myRoomDataProvider;

    private Provider<MyRoomPresenter> myRoomPresenterProvider;

    /**
     * Private, so instances come only from Builder.build(), after both inputs have been checked.
     */
    private DaggerMyRoomComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Order matters here. Each factory captures the provider objects it is given at creation time,
     * so a provider field must be assigned before it is passed as an argument. A field that is
     * still null would leave the factory holding null, and the failure would only surface at
     * get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.dataManagerProvider =
                new DataManagerProvider(builder.appComponent);


        this.gsonProvider = new GsonProvider(builder.appComponent);


        this.applicationProvider =
                new ApplicationProvider(builder.appComponent);


        // DoubleCheck memoizes: the first get() runs the factory, and later calls return that same
        // MyRoomModel.
        this.myRoomModelProvider =
                DoubleCheck.provider(
                        MyRoomModelFactory.create(
                                dataManagerProvider, gsonProvider, applicationProvider));


        // Derived from the module and the cached MyRoomModel, so the contract model always wraps
        // the one model instance of this component.
        this.myRoomApiProvider =
                DoubleCheck.provider(
                        MyRoomModelContractFactory.create(builder.myRoomModule, myRoomModelProvider));


        this.myRoomLocalProvider =
                DoubleCheck.provider(MyRoomViewContractFactory.create(builder.myRoomModule));


        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(builder.appComponent);


        this.appManagerProvider = new AppManagerProvider(builder.appComponent);


        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);


        // Cached because the adapter and the presenter below must see one shared list rather than
        // two separate lists.
        this.deviceListProvider =
                DoubleCheck.provider(DeviceListFactory.create(builder.myRoomModule));


        this.myRoomDataProvider =
                DoubleCheck.provider(
                        DeviceAdapterFactory.create(
                                builder.myRoomModule, deviceListProvider));


        // Nothing is built here yet. The first get() on this provider, from injectMembers, pulls
        // the model, view, adapter and list through their cached providers.
        this.myRoomPresenterProvider =
                DoubleCheck.provider(
                        MyRoomPresenterFactory.create(
                                myRoomApiProvider,
                                myRoomLocalProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider,
                                imageLoaderProvider,
                                myRoomDataProvider,
                                deviceListProvider));
    }

    /**
     * Calling this twice on one component gives both activities the same presenter and adapter,
     * because both providers are cached.
     */
    @Override
    public void injectMyRoomActivity(MyRoomActivity activity) {
        injectMembers(activity);
    }

    /**
     * The adapter set here is the instance the presenter was built with, since both come from the
     * same cached myRoomDataProvider.
     */
    private MyRoomActivity injectMembers(MyRoomActivity instance) {
        BaseActivityMembersInjector.injectPresenter(instance, myRoomPresenterProvider.get());
        MyRoomActivityInjector.injectRepository(instance, myRoomDataProvider.get());
        return instance;
    }

    /**
     * Collects the two required inputs. The setters may be called in any order, and a repeated
     * call replaces the earlier value.
     */
    public static final class Builder {
        private MyRoomModule myRoomModule;

        private com.jess.arms.b.a.a_2 appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing type when a setter was never called. For
         * example, builder().appComponent(c).build() fails on the module check.
         */
        public MyRoomInjector build() {
            if (myRoomModule == null) {
                throw new IllegalStateException(MyRoomModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyRoomComponent(this);
        }

        public Builder myRoomModule(MyRoomModule myRoomModule) {
            // checkNotNull rejects null at set time with a NullPointerException, so build() sees a
            // null field only when the setter was skipped.
            this.myRoomModule = Preconditions.checkNotNull(myRoomModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Unlike the cached providers, this calls appComponent.d() on every get() and throws
     * NullPointerException with the message below if it returns null.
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
     * Forwards to appComponent.i() on each get(); a null result throws rather than reaching a
     * factory.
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
     * Forwards to appComponent.h(), checking for null each time.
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
     * Forwards to appComponent.a(). Both the model factory and the presenter factory use this
     * provider.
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
     * Forwards to appComponent.g(); it is used only by the model factory.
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
     * Forwards to appComponent.f(); it is the first input of MyRoomModelFactory.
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
