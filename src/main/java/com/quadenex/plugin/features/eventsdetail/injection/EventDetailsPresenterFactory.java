package com.quadenex.plugin.features.eventsdetail.injection;

import app.event.data.api.EventApiService;

import com.quadenex.plugin.features.eventsdetail.EventDetailsLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Not scoped. Each get() calls providePresenter again and pulls a service from eventProvider.
 * Reuse comes only from the DoubleCheck wrapper in the component.
 */
public final class EventDetailsPresenterFactory implements Factory<EventDetailsLoader> {
  private final EventDetailsModule module;

  private final Provider<EventApiService> eventProvider;

  public EventDetailsPresenterFactory(EventDetailsModule module,
      Provider<EventApiService> eventProvider) {
    this.module = module;
    this.eventProvider = eventProvider;
  }

  public static EventDetailsPresenterFactory create(EventDetailsModule module,
      Provider<EventApiService> eventProvider) {
    return new EventDetailsPresenterFactory(module, eventProvider);
  }

  public static EventDetailsLoader provideInstance(EventDetailsModule module,
      Provider<EventApiService> eventProvider) {
    return proxyProvidePresenter(module, eventProvider.get());
  }

  /**
   * A null from providePresenter throws NullPointerException with the given message.
   */
  public static EventDetailsLoader proxyProvidePresenter(EventDetailsModule instance,
      EventApiService eventService) {
    return Preconditions.checkNotNull(instance.providePresenter(eventService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventDetailsLoader get() {
    return provideInstance(module, eventProvider);
  }
}
