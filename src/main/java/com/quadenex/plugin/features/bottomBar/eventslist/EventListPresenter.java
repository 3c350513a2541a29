/*
 * Contract the event categories screen uses to load sections, toggle joined events and read the
 * joined list.
 */
package com.quadenex.plugin.features.bottomBar.eventslist;

import app.event.model.EventInfo;

import java.util.List;

public interface EventListPresenter {
  void start();

  void stop();

  void toggleEvent(String eventCode, String eventName, String posterURL, String eventDate, String eventTime);

  public List<EventInfo> getEvents();
}
