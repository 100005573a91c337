/*
 * Builds the object graph for PersonInformationActivity. A Builder takes a PersonInformationModule
 * and an a_2 app component, and build() refuses to proceed unless both are present. initialize()
 * turns the a_2 accessors into forwarding providers, builds a cached PersonInformationModel from
 * three of them, and passes that model with the module to a factory yielding the
 * PersonInfoContract model. The module also yields the contract view, and both feed the cached
 * presenter. injectPersonInformationActivity sets that presenter on the activity, creating the
 * whole chain on the first call and reusing it on later calls to the same component.
 */
package com.zenrinex.klimatic.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.klimatic.base.BaseActivityMembersInjector;
import com.zenrinex.klimatic.contract.PersonInfoContract;
import com.zenrinex.klimatic.di.PersonInformationModule;
import com.zenrinex.klimatic.di.PersonInformationViewFactory;
import com.zenrinex.klimatic.mvp.model.PersonInformationModel;
import com.zenrinex.klimatic.mvp.model.PersonInformationModelFactory;
import com.zenrinex.klimatic.mvp.presenter.PersonInformationPresenter;
import com.zenrinex.klimatic.mvp.presenter.PersonInformationPresenterFactory;
import com.zenrinex.klimatic.mvp.ui.activity.PersonInformationActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerPersonInformationComponent implements PersonInformationInjector {
    /**
     * Declared first, yet assigned after the model providers; field order has no effect, and only
     * the assignment order in initialize() matters.
     */
    private Provider<PersonInfoContract.View> personInfoViewProvider;
    private Provider<com.jess.arms.d.j> dataManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<PersonInformationModel> personInformationModelProvider;
    private Provider<PersonInfoContract.Model> personInfoModelProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<com.jess.arms.c.e.c_2> appManagerProvider;
    private Provider<com.jess.arms.d.e_2> imageLoaderProvider;
    /**
     * The only provider read after initialize(); the other fields are kept but used only during
     * wiring.
     */
    private Provider<PersonInformationPresenter> personInformationPresenterProvider;

    /**
     * Private, so instances are made only by Builder.build() once both inputs are checked.
     */
    private DaggerPersonInformationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory captures the providers passed to it at creation, so the assignments run in
     * dependency order. Moving one below its first use would hand a factory a null provider.
     */
    private void initialize(final Builder builder) {

        this.dataManagerProvider = new DataManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // Cached, so one PersonInformationModel is shared by everything this component builds.
        this.personInformationModelProvider =
                DoubleCheck.provider(
                        PersonInformationModelFactory.create(
                                dataManagerProvider, gsonProvider, applicationProvider));

        // Fully qualified because the imported PersonInformationPresenterFactory in the
        // mvp.presenter package shares this simple name. This di class derives the contract model
        // from the module and the cached model.
        this.personInfoModelProvider =
                DoubleCheck.provider(
                        com.zenrinex.klimatic.di.PersonInformationPresenterFactory.create(builder.personInformationModule, personInformationModelProvider));

        // The contract view comes only from the module and is cached per component.
        this.personInfoViewProvider =
                DoubleCheck.provider(PersonInformationViewFactory.create(builder.personInformationModule));

        // These three forward to a_2 on every get(). They are only passed to the presenter
        // factory.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        // This takes six providers in the order create() declares, and nothing runs until the
        // first get() in injectMembers.
        this.personInformationPresenterProvider =
                DoubleCheck.provider(
                        PersonInformationPresenterFactory.create(
                                personInfoModelProvider,
                                personInfoViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider,
                                imageLoaderProvider));
    }

    /**
     * Injecting a second activity through the same component hands it the same cached presenter.
     */
    @Override
    public void injectPersonInformationActivity(PersonInformationActivity personInformationView) {
        injectMembers(personInformationView);
    }

    /**
     * Pulls the presenter, which recursively creates the contract model, model and view through
     * their cached providers.
     */
    private PersonInformationActivity injectMembers(PersonInformationActivity instance) {
        BaseActivityMembersInjector.injectPresenter(instance, personInformationPresenterProvider.get());
        return instance;
    }

    /**
     * Gathers the two required inputs; call order is free, and a repeat call overwrites the
     * earlier value.
     */
    public static final class Builder {
        private PersonInformationModule personInformationModule;

        private com.jess.arms.b.a.a_2 appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException with the canonical name of whichever input is missing,
         * checking the module before the app component.
         */
        public PersonInformationInjector build() {
            if (personInformationModule == null) {
                throw new IllegalStateException(
                        PersonInformationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerPersonInformationComponent(this);
        }

        public Builder personInformationModule(PersonInformationModule personInformationModule) {
            // A null argument fails here with NullPointerException rather than at build().
            this.personInformationModule = Preconditions.checkNotNull(personInformationModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Calls appComponent.d() on every get() and throws NullPointerException carrying the message
     * if it returns null.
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
     * Forwards to appComponent.i() uncached and rejects null.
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
     * Forwards to appComponent.h() uncached and rejects null.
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
     * Forwards to appComponent.g(); only the model factory uses it.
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
     * Forwards to appComponent.f(); it is the first input of the model factory.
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
