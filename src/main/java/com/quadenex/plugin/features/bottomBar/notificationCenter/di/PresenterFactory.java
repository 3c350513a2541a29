package com.quadenex.plugin.features.bottomBar.notificationCenter.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import core.backend.api.network.ApiService;

import com.quadenex.plugin.common.sharedpreferences.UserPreferences;
import com.quadenex.plugin.features.bottomBar.notificationCenter.NotificationCenterPresenter;

/**
 * Builds the notification center presenter from the module, a user preferences provider and a
 * library provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterFactory implements Factory<NotificationCenterPresenter> {
  private final NotificationCenterModule module;

  private final Provider<UserPreferences> sharedPreferencesProvider;

  private final Provider<ApiService> libraryProvider;

  public PresenterFactory(
      NotificationCenterModule module,
      Provider<UserPreferences> sharedPreferencesProvider,
      Provider<ApiService> libraryProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.libraryProvider = libraryProvider;
  }

  @Override
  public NotificationCenterPresenter get() {
    return providePresenterFromProviders(module, sharedPreferencesProvider, libraryProvider);
  }

  public static PresenterFactory create(
      NotificationCenterModule module,
      Provider<UserPreferences> sharedPreferencesProvider,
      Provider<ApiService> libraryProvider) {
    return new PresenterFactory(module, sharedPreferencesProvider, libraryProvider);
  }

  // Both providers are read on every call, user preferences first and then the library. Any reuse
  // across calls depends on the providers passed in.
  public static NotificationCenterPresenter providePresenterFromProviders(
      NotificationCenterModule module,
      Provider<UserPreferences> sharedPreferencesProvider,
      Provider<ApiService> libraryProvider) {
    return providePresenter(module, sharedPreferencesProvider.get(), libraryProvider.get());
  }

  // The module's result is passed to Preconditions.checkNotNull together with a message saying a null return is not
  // allowed, and only then returned.
  public static NotificationCenterPresenter providePresenter(
      NotificationCenterModule instance,
      UserPreferences userPreferences,
      ApiService library) {
    NotificationCenterPresenter presenter = instance.providePresenter(userPreferences, library);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
