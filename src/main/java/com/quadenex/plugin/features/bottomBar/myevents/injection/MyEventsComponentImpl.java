/*
 * Wires the my-events screen. A Builder collects a MyEventsModule and an AppComponent, and build()
 * checks that both were set. initialize() then feeds a UserPreferences provider, backed by the
 * AppComponent, into MyEventsPresenterFactory and wraps the result in DoubleCheck. inject() hands
 * the presenter to a MyEventsFragment through MyEventsFragmentInjector. Because of DoubleCheck,
 * every fragment injected by one component instance receives the same presenter.
 */
package com.quadenex.plugin.features.bottomBar.myevents.injection;

import com.quadenex.plugin.common.di.AppComponent;
import com.quadenex.plugin.common.sharedpreferences.UserPreferences;
import com.quadenex.plugin.features.bottomBar.myevents.MyEventsFragment;
import com.quadenex.plugin.features.bottomBar.myevents.MyEventsFragmentInjector;
import com.quadenex.plugin.features.bottomBar.myevents.MyEventsPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyEventsComponentImpl implements MyEventsInjector {
    /**
     * Memoized by DoubleCheck, so the module's providePresenter runs at most once per component
     * instance.
     */
    private Provider<MyEventsPresenter> presenterProvider;

    private static class SharedPreferencesProvider implements Provider<UserPreferences> {
        private final AppComponent commonComponent;

        SharedPreferencesProvider(AppComponent commonComponent) {
            this.commonComponent = commonComponent;
        }

        @Override
        public UserPreferences get() {
            // Throws a NullPointerException at once if the app component yields null preferences,
            // instead of passing null on to the presenter.
            return Preconditions.checkNotNull(this.commonComponent.getUserPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private SharedPreferencesProvider userPreferencesProvider;

    private MyEventsComponentImpl(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.userPreferencesProvider = new SharedPreferencesProvider(builder.commonComponent);
        // The preferences provider must be created first because it is passed into the factory
        // here.
        this.presenterProvider = DoubleCheck.provider(MyEventsPresenterFactory.create(builder.module, this.userPreferencesProvider));
    }

    private MyEventsFragment injectFragment(MyEventsFragment fragment) {
        // The first call creates the presenter, which also builds its database reference from the
        // user's email at that moment.
        MyEventsFragmentInjector.injectPresenter(fragment, this.presenterProvider.get());
        return fragment;
    }

    @Override
    public void inject(MyEventsFragment fragment) {
        this.injectFragment(fragment);
    }

    public static final class Builder {
        private MyEventsModule module;

        private AppComponent commonComponent;

        private Builder() {
        }

        /**
         * Null is rejected right here; a setter that was never called is caught later in build().
         */
        public Builder setModule(MyEventsModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setCommonComponent(AppComponent commonComponent) {
            this.commonComponent = Preconditions.checkNotNull(commonComponent);
            return this;
        }

        public MyEventsInjector build() {
            // Both dependencies are required; a missing one makes build() throw
            // IllegalStateException naming the missing class.
            if (this.module == null) {
                throw new IllegalStateException(MyEventsModule.class.getCanonicalName() + " must be set");
            }
            if (this.commonComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MyEventsComponentImpl(this);
        }
    }
}
