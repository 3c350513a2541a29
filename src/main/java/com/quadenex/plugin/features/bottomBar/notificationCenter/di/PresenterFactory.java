package com.quadenex.plugin.features.bottomBar.notificationCenter.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import core.backend.api.network.ApiService;

import com.quadenex.plugin.common.sharedpreferences.UserPreferences;
import com.quadenex.plugin.features.bottomBar.notificationCenter.NotificationCenterPresenter;

/**
 * Builds the notification center presenter from the module, a user preferences provider and a
 * service provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterFactory implements Factory<NotificationCenterPresenter> {
  private final NotificationCenterModule module;

  private final Provider<UserPreferences> sharedPreferencesProvider;

  private final Provider<ApiService> apiServiceProvider;

  public PresenterFactory(
      NotificationCenterModule module,
      Provider<UserPreferences> sharedPreferencesProvider,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NotificationCenterPresenter get() {
    return providePresenterFromProviders(module, sharedPreferencesProvider, apiServiceProvider);
  }

  public static PresenterFactory create(
      NotificationCenterModule module,
      Provider<UserPreferences> sharedPreferencesProvider,
      Provider<ApiService> apiServiceProvider) {
    return new PresenterFactory(module, sharedPreferencesProvider, apiServiceProvider);
  }

  // Both providers are read on every call, user preferences first and then the service. Any reuse
  // across calls depends on the providers passed in.
  public static NotificationCenterPresenter providePresenterFromProviders(
      NotificationCenterModule module,
      Provider<UserPreferences> sharedPreferencesProvider,
      Provider<ApiService> apiServiceProvider) {
    return providePresenter(module, sharedPreferencesProvider.get(), apiServiceProvider.get());
  }

  // The module's result is passed to Preconditions.checkNotNull together with a message saying a null return is not
  // allowed, and only then returned.
  public static NotificationCenterPresenter providePresenter(
      NotificationCenterModule instance,
      UserPreferences userPreferences,
      ApiService apiService) {
    return Preconditions.checkNotNull(instance.providePresenter(userPreferences, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
