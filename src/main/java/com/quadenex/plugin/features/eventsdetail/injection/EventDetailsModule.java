/*
 * Supplies the event details loader and the API service it uses; the view given to the constructor
 * goes into every presenter this module creates.
 */
package com.quadenex.plugin.features.eventsdetail.injection;

import android.content.Context;

import network.client.api.core.Client;
import app.event.data.api.EventApiService;
import app.event.data.network.ServiceFactory;

import com.quadenex.plugin.features.eventsdetail.EventDetailsLoader;
import com.quadenex.plugin.features.eventsdetail.EventDetailsPresenter;
import com.quadenex.plugin.features.eventsdetail.EventDetailsView;

public class EventDetailsModule {

  private EventDetailsView view;

  public EventDetailsModule(EventDetailsView view) {
    this.view = view;
  }

  public EventDetailsLoader providePresenter(EventApiService eventService) {
    return new EventDetailsPresenter(view,eventService);
  }

  /**
   * Only the context's resources are passed to ServiceFactory, not the context itself.
   */
  public EventApiService provideEventApiService(Client client, Context context){
    return ServiceFactory
        .createService(EventApiService.class, client, context.getResources());
  }
}
