/*
 * Factory for EventListPresenter: get resolves the repository and preferences providers and hands
 * both to EventListModule.providePresenter. The module must not return null, or checkNotNull
 * throws.
 */
package com.quadenex.plugin.features.bottomBar.eventslist.di;

import app.event.data.network.events.EventsRepository;

import com.quadenex.plugin.common.sharedpreferences.UserPreferences;
import com.quadenex.plugin.features.bottomBar.eventslist.EventListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePresenterFactory implements Factory<EventListPresenter> {
  private final EventListModule module;

  private final Provider<EventsRepository> repositoryProvider;

  private final Provider<UserPreferences> prefsProvider;

  public ProvidePresenterFactory(EventListModule module, Provider<EventsRepository> repositoryProvider, Provider<UserPreferences> prefsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  public static ProvidePresenterFactory create(EventListModule module, Provider<EventsRepository> repositoryProvider, Provider<UserPreferences> prefsProvider) {
    return new ProvidePresenterFactory(module, repositoryProvider, prefsProvider);
  }

  /**
   * Resolves the repository first, which may build the API through its own provider, then the
   * preferences.
   */
  public static EventListPresenter provideInstance(EventListModule module, Provider<EventsRepository> repositoryProvider, Provider<UserPreferences> prefsProvider) {
    return proxyProvidePresenter(module, repositoryProvider.get(), prefsProvider.get());
  }

  /**
   * Static path that takes ready values instead of providers; the presenter gets the view that the
   * module holds.
   */
  public static EventListPresenter proxyProvidePresenter(EventListModule instance, EventsRepository repository, UserPreferences prefs) {
    return Preconditions.checkNotNull(instance.providePresenter(repository, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventListPresenter get() {
    // Builds a new presenter on each call; the component's DoubleCheck wrapper is what makes it a
    // single instance.
    return provideInstance(module, repositoryProvider, prefsProvider);
  }
}
