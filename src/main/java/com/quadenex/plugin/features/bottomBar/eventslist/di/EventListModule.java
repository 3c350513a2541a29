/*
 * Creates the event list's API, repository and presenter. The view given to the constructor is
 * passed to every presenter this module creates, so one module serves one view.
 */
package com.quadenex.plugin.features.bottomBar.eventslist.di;

import android.content.Context;

import network.client.api.core.Client;
import app.event.data.network.ServiceFactory;
import app.event.data.network.events.EventsApi;
import app.event.data.network.events.EventsRepository;

import com.quadenex.plugin.common.sharedpreferences.UserPreferences;
import com.quadenex.plugin.features.bottomBar.eventslist.EventListPresenter;
import com.quadenex.plugin.features.bottomBar.eventslist.EventListPresenterImpl;
import com.quadenex.plugin.features.bottomBar.eventslist.EventListView;

public class EventListModule {

  private EventListView view;

  public EventListModule(EventListView view) {
    this.view = view;
  }

  public EventsApi provideApi(Client client, Context context) {
    // Builds the service through ServiceFactory from the client and the context's resources.
    return ServiceFactory.createService(EventsApi.class, client, context.getResources());
  }

  public EventsRepository provideRepository(EventsApi api) {
    return new EventsRepository(api);
  }

  public EventListPresenter providePresenter(EventsRepository repository, UserPreferences prefs) {
    // A new presenter on each call; DaggerEventListComponent caches the first one.
    return new EventListPresenterImpl(view, repository, prefs);
  }
}
