package com.quadenex.plugin.features.eventsdetail.injection;

import android.content.Context;

import network.client.api.core.Client;
import app.event.data.api.EventApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Not scoped. Each get() resolves a client and a context, then calls provideEvent again.
 */
public final class EventModelFactory implements Factory<EventApiService> {
  private final EventDetailsModule module;

  private final Provider<Client> helperProvider;

  private final Provider<Context> contextProvider;

  public EventModelFactory(EventDetailsModule module, Provider<Client> helperProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.contextProvider = contextProvider;
  }

  public static EventModelFactory create(EventDetailsModule module,
      Provider<Client> helperProvider, Provider<Context> contextProvider) {
    return new EventModelFactory(module, helperProvider, contextProvider);
  }

  public static EventApiService provideInstance(EventDetailsModule module,
      Provider<Client> helperProvider, Provider<Context> contextProvider) {
    // Arguments are evaluated left to right, so a null client fails before the context is read.
    return proxyProvideEvent(module, helperProvider.get(), contextProvider.get());
  }

  /**
   * A null from provideEvent throws NullPointerException with the given message.
   */
  public static EventApiService proxyProvideEvent(EventDetailsModule instance,
      Client helper, Context context) {
    return Preconditions.checkNotNull(instance.provideEvent(helper, context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventApiService get() {
    return provideInstance(module, helperProvider, contextProvider);
  }
}
