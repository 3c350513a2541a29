package com.quadenex.plugin.features.bottomBar.notificationCenter.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import network.client.api.core.Client;
import core.backend.api.network.ApiService;

/**
 * Builds the ApiService service from the module, a Client handle and a Context, each taken from its own
 * provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LibraryFactory implements Factory<ApiService> {
  private final NotificationCenterModule module;

  private final Provider<Client> handleProvider;

  private final Provider<Context> contextProvider;

  public LibraryFactory(
      NotificationCenterModule module,
      Provider<Client> handleProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.handleProvider = handleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiService get() {
    return provideLibraryFromProviders(module, handleProvider, contextProvider);
  }

  public static LibraryFactory create(
      NotificationCenterModule module,
      Provider<Client> handleProvider,
      Provider<Context> contextProvider) {
    return new LibraryFactory(module, handleProvider, contextProvider);
  }

  // The handle is read before the context, and both are read again on every call.
  public static ApiService provideLibraryFromProviders(
      NotificationCenterModule module,
      Provider<Client> handleProvider,
      Provider<Context> contextProvider) {
    return provideLibrary(module, handleProvider.get(), contextProvider.get());
  }

  public static ApiService provideLibrary(
      NotificationCenterModule instance,
      Client apiClient,
      Context context) {
    // As with the presenter, the result is passed to Preconditions.checkNotNull with a message forbidding a null
    // return.
    ApiService library = instance.provideLibrary(apiClient, context);
    Preconditions.checkNotNull(library, "Cannot return null from a non-@Nullable @Provides method");
    return library;
  }
}
