/*
 * Factory for EventsApi: get resolves the client and context providers on every call and passes
 * the results to the module, whose result must not be null.
 */
package com.quadenex.plugin.features.bottomBar.eventslist.di;

import android.content.Context;

import network.client.api.core.Client;
import app.event.data.network.events.EventsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds EventsApi through EventListModule.provideApi from a Client and a Context.
 */
public final class ProvideApiFactory implements Factory<EventsApi> {
  private final EventListModule module;

  private final Provider<Client> clientProvider;

  private final Provider<Context> contextProvider;

  public ProvideApiFactory(EventListModule module, Provider<Client> clientProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  public static ProvideApiFactory create(EventListModule module, Provider<Client> clientProvider, Provider<Context> contextProvider) {
    return new ProvideApiFactory(module, clientProvider, contextProvider);
  }

  /**
   * Resolves both providers now, client first and then context, before calling the module.
   */
  public static EventsApi provideInstance(EventListModule module, Provider<Client> clientProvider, Provider<Context> contextProvider) {
    return proxyProvideApi(module, clientProvider.get(), contextProvider.get());
  }

  /**
   * Static path that takes ready values instead of providers; a null module result throws
   * NullPointerException with the given message.
   */
  public static EventsApi proxyProvideApi(EventListModule instance, Client client, Context context) {
    return Preconditions.checkNotNull(instance.provideApi(client, context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventsApi get() {
    // Does no caching of its own; DaggerEventListComponent wraps this factory in DoubleCheck so
    // the API is built once.
    return provideInstance(module, clientProvider, contextProvider);
  }
}
