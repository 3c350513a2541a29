/*
 * Dagger factory for EventApiService. get() forwards the stored module and providers to
 * provideInstance, which resolves a Client and a Context and passes them to
 * proxyProvideEventApiService. That method calls EventDetailsModule.provideEventApiService and
 * checks the result for null. The three fields are set once in the constructor and are read again
 * on every get().
 */
package com.quadenex.plugin.features.eventsdetail.injection;

import android.content.Context;

import network.client.api.core.Client;
import app.event.data.api.EventApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Not scoped. Each get() resolves a client and a context, then calls provideEventApiService again.
 */
public final class EventApiServiceFactory implements Factory<EventApiService> {
  /**
   * The module instance whose provideEventApiService receives the resolved client and context.
   */
  private final EventDetailsModule module;

  private final Provider<Client> clientProvider;

  private final Provider<Context> contextProvider;

  public EventApiServiceFactory(EventDetailsModule module, Provider<Client> clientProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Only calls the constructor. Each call returns a distinct factory that holds the given
   * providers.
   */
  public static EventApiServiceFactory create(EventDetailsModule module,
      Provider<Client> clientProvider, Provider<Context> contextProvider) {
    return new EventApiServiceFactory(module, clientProvider, contextProvider);
  }

  public static EventApiService provideInstance(EventDetailsModule module,
      Provider<Client> clientProvider, Provider<Context> contextProvider) {
    // Arguments are evaluated left to right, so a null client fails before the context is read.
    return proxyProvideEventApiService(module, clientProvider.get(), contextProvider.get());
  }

  /**
   * A null from provideEventApiService throws NullPointerException with the given message.
   */
  public static EventApiService proxyProvideEventApiService(EventDetailsModule instance,
      Client client, Context context) {
    return Preconditions.checkNotNull(instance.provideEventApiService(client, context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventApiService get() {
    return provideInstance(module, clientProvider, contextProvider);
  }
}
