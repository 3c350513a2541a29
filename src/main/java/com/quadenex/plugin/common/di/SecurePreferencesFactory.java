/*
 * Supplies the SecureSharedPreferences from AppModule.provideSecurePreferences and throws on null.
 * Each direct get() builds a new instance with its own ciphers. Inside the component, DoubleCheck
 * keeps one instance, which UserPreferencesFactory receives through the provider.
 */
package com.quadenex.plugin.common.di;

import com.quadenex.plugin.common.sharedpreferences.SecureSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurePreferencesFactory implements Factory<SecureSharedPreferences> {
  private final AppModule module;

  public SecurePreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SecureSharedPreferences get() {
    return provideInstance(module);
  }

  public static SecureSharedPreferences provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static SecurePreferencesFactory create(AppModule module) {
    return new SecurePreferencesFactory(module);
  }

  public static SecureSharedPreferences proxyProvide(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSecurePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
