/*
 * Makes event details loaders from the module and a service provider, for use by the component.
 */
package com.quadenex.plugin.features.eventsdetail.injection;

import app.event.data.api.EventApiService;

import com.quadenex.plugin.features.eventsdetail.EventDetailsLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Not scoped. Each get() calls providePresenter again and pulls a service from apiServiceProvider.
 * Reuse comes only from the DoubleCheck wrapper in the component.
 */
public final class EventDetailsPresenterFactory implements Factory<EventDetailsLoader> {
  private final EventDetailsModule module;

  private final Provider<EventApiService> apiServiceProvider;

  public EventDetailsPresenterFactory(EventDetailsModule module,
      Provider<EventApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static EventDetailsPresenterFactory create(EventDetailsModule module,
      Provider<EventApiService> apiServiceProvider) {
    return new EventDetailsPresenterFactory(module, apiServiceProvider);
  }

  /**
   * Each call pulls a service from the provider before asking the module for a presenter.
   */
  public static EventDetailsLoader provideInstance(EventDetailsModule module,
      Provider<EventApiService> apiServiceProvider) {
    return proxyProvidePresenter(module, apiServiceProvider.get());
  }

  public static EventDetailsLoader proxyProvidePresenter(EventDetailsModule instance,
      EventApiService eventService) {
    // A null from providePresenter throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.providePresenter(eventService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventDetailsLoader get() {
    return provideInstance(module, apiServiceProvider);
  }
}
