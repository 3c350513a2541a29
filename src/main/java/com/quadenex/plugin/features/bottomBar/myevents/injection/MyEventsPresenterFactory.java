/*
 * Adapts MyEventsModule to the Provider interface so a component can obtain presenters from it.
 * create and the constructor store the module and the preferences provider. The static methods let
 * callers build a presenter without a factory instance.
 */
package com.quadenex.plugin.features.bottomBar.myevents.injection;

import com.quadenex.plugin.common.sharedpreferences.UserPreferences;
import com.quadenex.plugin.features.bottomBar.myevents.MyEventsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Reads the preferences provider on every get and builds a new presenter through MyEventsModule,
 * with no caching here.
 */
public final class MyEventsPresenterFactory implements Factory<MyEventsPresenter> {
  private final MyEventsModule module;

  private final Provider<UserPreferences> userPreferencesProvider;

  public MyEventsPresenterFactory(MyEventsModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public MyEventsPresenter get() {
    return provideInstance(module, userPreferencesProvider);
  }

  public static MyEventsPresenterFactory create(MyEventsModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    return new MyEventsPresenterFactory(module, userPreferencesProvider);
  }

  public static MyEventsPresenter provideInstance(MyEventsModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    // The preferences provider is queried here, when a presenter is made, not when the factory is
    // built.
    return providePresenter(module, userPreferencesProvider.get());
  }

  public static MyEventsPresenter providePresenter(MyEventsModule instance, UserPreferences userPreferences) {
    // A null from the module's providePresenter becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providePresenter(userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
