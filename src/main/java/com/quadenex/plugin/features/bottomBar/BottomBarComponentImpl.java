/*
 * Wires the bottom-bar screen's dependencies by hand. The builder collects a BottomBarModule and
 * an AppComponent, then initialize chains the providers: the client and context from the app
 * component build the ApiService, which in turn builds the presenter. DoubleCheck makes each of
 * those two providers create its object once per component instance, so each onCreate, which
 * builds a new component, gets a fresh presenter. inject hands that presenter and the app's
 * analytics tracker to the activity.
 */
package com.quadenex.plugin.features.bottomBar;

import android.content.Context;
import dagger.internal.DoubleCheck;

import network.client.api.core.Client;
import core.backend.api.network.ApiService;

import com.quadenex.plugin.common.di.AppComponent;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BottomBarComponentImpl implements BottomBarComponent {

    private AppComponent appComponent;

    /**
     * Supplies the Client from the app component.
     */
    private HttpClientProvider httpClientProvider;

    /**
     * Wrapped in DoubleCheck, so the presenter and any later caller share one service.
     */
    private Provider<ApiService> apiServiceProvider;

    private Provider<BottomBarPresenter> presenterProvider;

    private ContextProvider contextProvider;

    private BottomBarComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the client and context providers must exist before the service factory that
     * reads them, and the service provider must exist before the presenter factory.
     */
    private void initialize(Builder builder) {
        this.httpClientProvider = new HttpClientProvider(builder.appComponent);
        this.contextProvider = new ContextProvider(builder.appComponent);
        this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.module, this.httpClientProvider, this.contextProvider));
        this.presenterProvider = DoubleCheck.provider(BottomBarPresenterFactory.create(builder.module, this.apiServiceProvider));
        this.appComponent = builder.appComponent;
    }

    private BottomBarActivity injectActivity(BottomBarActivity bottomBarActivity) {
        BottomBarActivityInjector.setPresenter(bottomBarActivity, this.presenterProvider.get());
        // The tracker is fetched from the app component on each inject rather than cached, and a
        // null tracker fails with this message.
        BottomBarActivityInjector.setAnalytics(bottomBarActivity, Preconditions.checkNotNull(this.appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return bottomBarActivity;
    }

    @Override
    public void inject(BottomBarActivity bottomBarActivity) {
        injectActivity(bottomBarActivity);
    }

    public static final class Builder {

        private AppComponent appComponent;

        private BottomBarModule module;

        private Builder() {
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setModule(BottomBarModule bottomBarModule) {
            this.module = Preconditions.checkNotNull(bottomBarModule);
            return this;
        }

        /**
         * Both parts are required; a missing module is reported before a missing app component.
         */
        public BottomBarComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(BottomBarModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new BottomBarComponentImpl(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }
    }

    /**
     * Reads the client from the app component on every get and rejects null.
     */
    private static class HttpClientProvider implements Provider<Client> {

        private final AppComponent appComponent;

        HttpClientProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Client get() {
            return Preconditions.checkNotNull(this.appComponent.getClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ContextProvider implements Provider<Context> {

        private final AppComponent appComponent;

        ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
