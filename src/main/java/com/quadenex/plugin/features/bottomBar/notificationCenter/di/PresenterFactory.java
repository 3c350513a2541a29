package com.quadenex.plugin.features.bottomBar.notificationCenter.di;

import c.b.a.b.i;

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
public final class PresenterFactory implements d.a.b_2<NotificationCenterPresenter> {
  private final NotificationCenterModule module;

  private final e.a.a_2<UserPreferences> sharedPreferencesProvider;

  private final e.a.a_2<i> libraryProvider;

  public PresenterFactory(
      NotificationCenterModule module,
      e.a.a_2<UserPreferences> sharedPreferencesProvider,
      e.a.a_2<i> libraryProvider) {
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
      e.a.a_2<UserPreferences> sharedPreferencesProvider,
      e.a.a_2<i> libraryProvider) {
    return new PresenterFactory(module, sharedPreferencesProvider, libraryProvider);
  }

  // Both providers are read on every call, user preferences first and then the library. Any reuse
  // across calls depends on the providers passed in.
  public static NotificationCenterPresenter providePresenterFromProviders(
      NotificationCenterModule module,
      e.a.a_2<UserPreferences> sharedPreferencesProvider,
      e.a.a_2<i> libraryProvider) {
    return providePresenter(module, sharedPreferencesProvider.get(), libraryProvider.get());
  }

  // The module's result is passed to d.a.d_2.c together with a message saying a null return is not
  // allowed, and only then returned.
  public static NotificationCenterPresenter providePresenter(
      NotificationCenterModule instance,
      UserPreferences userPreferences,
      i library) {
    NotificationCenterPresenter presenter = instance.providePresenter(userPreferences, library);
    d.a.d_2.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
