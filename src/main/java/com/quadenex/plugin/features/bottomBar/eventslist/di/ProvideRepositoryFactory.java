/*
 * Factory for EventsRepository: get resolves the API provider and passes the API to
 * EventListModule.provideRepository, whose result must not be null.
 */
package com.quadenex.plugin.features.bottomBar.eventslist.di;

import app.event.data.network.events.EventsApi;
import app.event.data.network.events.EventsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRepositoryFactory implements Factory<EventsRepository> {
  private final EventListModule module;

  private final Provider<EventsApi> apiProvider;

  public ProvideRepositoryFactory(EventListModule module, Provider<EventsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static ProvideRepositoryFactory create(EventListModule module, Provider<EventsApi> apiProvider) {
    return new ProvideRepositoryFactory(module, apiProvider);
  }

  public static EventsRepository provideInstance(EventListModule module, Provider<EventsApi> apiProvider) {
    // Calling get on the API provider may build the API on first use, when it is the component's
    // cached provider.
    return proxyProvideRepository(module, apiProvider.get());
  }

  public static EventsRepository proxyProvideRepository(EventListModule instance, EventsApi api) {
    // Static path that takes a ready API; a null module result throws NullPointerException with
    // the given message.
    return Preconditions.checkNotNull(instance.provideRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventsRepository get() {
    return provideInstance(module, apiProvider);
  }
}
