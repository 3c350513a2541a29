/*
 * Builds the UserPreferences binding from the plain and secure preference bindings. create(...)
 * stores the module plus a provider for each. get() resolves both providers and passes the values
 * to AppModule.provideUserPreferences, rejecting a null result. The factory holds providers rather
 * than values, so nothing is opened until get() runs. This lets the component create the factory
 * before any preferences exist.
 */
package com.quadenex.plugin.common.di;

import android.content.SharedPreferences;

import com.quadenex.plugin.common.sharedpreferences.SecureSharedPreferences;
import com.quadenex.plugin.common.sharedpreferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserPreferencesFactory implements Factory<UserPreferences> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SecureSharedPreferences> securePreferencesProvider;

  public UserPreferencesFactory(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SecureSharedPreferences> securePreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.securePreferencesProvider = securePreferencesProvider;
  }

  @Override
  public UserPreferences get() {
    return provideInstance(module, sharedPreferencesProvider, securePreferencesProvider);
  }

  public static UserPreferences provideInstance(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SecureSharedPreferences> securePreferencesProvider) {
    // Java evaluates arguments left to right, so the plain preferences are obtained first. If
    // building the secure preferences then throws, the plain file has already been opened.
    return proxyProvide(module, sharedPreferencesProvider.get(), securePreferencesProvider.get());
  }

  public static UserPreferencesFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SecureSharedPreferences> securePreferencesProvider) {
    return new UserPreferencesFactory(module, sharedPreferencesProvider, securePreferencesProvider);
  }

  /**
   * Takes already-resolved values, so a UserPreferences can be built here without going through
   * providers.
   */
  public static UserPreferences proxyProvide(AppModule instance,
      SharedPreferences preferences,
      SecureSharedPreferences securePreferences) {
    return Preconditions.checkNotNull(instance.provideUserPreferences(preferences, securePreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
