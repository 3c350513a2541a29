/*
 * Dagger factory that makes an ApiService on demand by handing a Client and a Context from their
 * providers to NotificationCenterModule.provideApiService. The calls form a chain: get() passes
 * the stored providers on, provideApiServiceFromProviders resolves them, and provideApiService
 * calls the module and rejects a null result. Nothing is cached, so each get() returns whatever
 * the module produces for that call.
 */
package com.quadenex.plugin.features.bottomBar.notificationCenter.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import network.client.api.core.Client;
import core.backend.api.network.ApiService;

/**
 * Builds the ApiService from the module, a Client and a Context, each taken from its own provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceFactory implements Factory<ApiService> {
  // The module whose provideApiService builds the service; this factory only supplies its
  // arguments.
  private final NotificationCenterModule module;

  private final Provider<Client> clientProvider;

  private final Provider<Context> contextProvider;

  public ApiServiceFactory(
      NotificationCenterModule module,
      Provider<Client> clientProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiService get() {
    return provideApiServiceFromProviders(module, clientProvider, contextProvider);
  }

  // Does the same as the constructor. Each call returns a separate factory, and two factories
  // share only the providers passed in.
  public static ApiServiceFactory create(
      NotificationCenterModule module,
      Provider<Client> clientProvider,
      Provider<Context> contextProvider) {
    return new ApiServiceFactory(module, clientProvider, contextProvider);
  }

  // The client is read before the context, and both are read again on every call.
  public static ApiService provideApiServiceFromProviders(
      NotificationCenterModule module,
      Provider<Client> clientProvider,
      Provider<Context> contextProvider) {
    return provideApiService(module, clientProvider.get(), contextProvider.get());
  }

  public static ApiService provideApiService(
      NotificationCenterModule instance,
      Client apiClient,
      Context context) {
    // As with the presenter, the result is passed to Preconditions.checkNotNull with a message forbidding a null
    // return.
    return Preconditions.checkNotNull(instance.provideApiService(apiClient, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
