/*
 * Implements AppComponent by wiring one factory per AppModule method and wrapping each factory in
 * DoubleCheck. Each binding is therefore built at most once per component, and later calls return
 * the cached instance. Builder requires an AppModule before build(); the constructor then runs
 * initialize, which assigns the providers in dependency order. initialize creates no objects. They
 * are built lazily, on the first accessor or inject call that needs them.
 */
package com.quadenex.plugin.common.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.quadenex.plugin.common.PlugInApplication;
import com.quadenex.plugin.common.PreferenceInjector;
import com.quadenex.plugin.common.analytics.AnalyticsTracker;
import com.quadenex.plugin.common.sharedpreferences.SecureSharedPreferences;
import com.quadenex.plugin.common.sharedpreferences.UserPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import network.client.api.core.Client;

public final class DaggerAppComponent implements AppComponent {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SecureSharedPreferences> securePreferencesProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<Context> contextProvider;

  private Provider<Client> clientProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(builder.appModule));
    this.securePreferencesProvider = DoubleCheck.provider(SecurePreferencesFactory.create(builder.appModule));
    // The shared and secure preference providers must be assigned before this line because the
    // factory captures the provider references. In the reverse order it would hold nulls and fail
    // at its first get().
    this.userPreferencesProvider = DoubleCheck.provider(UserPreferencesFactory.create(builder.appModule, sharedPreferencesProvider, securePreferencesProvider));
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));
    // contextProvider is assigned on the line above for the same reason, and the client receives
    // the cached Application.
    this.clientProvider = DoubleCheck.provider(ClientFactory.create(builder.appModule, contextProvider));
    this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(builder.appModule));
  }

  /**
   * Resolves the cached UserPreferences and passes it with the application to PreferenceInjector.
   * If no accessor ran earlier, this call is what first builds both preference objects.
   */
  private PlugInApplication injectApplication(PlugInApplication instance) {
    PreferenceInjector.setPreferences(instance, userPreferencesProvider.get());
    return instance;
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public UserPreferences getUserPreferences() {
    return userPreferencesProvider.get();
  }

  @Override
  public AnalyticsTracker getAnalytics() {
    return analyticsProvider.get();
  }

  @Override
  public Client getClient() {
    return clientProvider.get();
  }

  @Override
  public void inject(PlugInApplication application) {
    injectApplication(application);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here at once, so build() sees null only when appModule(...) was
      // never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
