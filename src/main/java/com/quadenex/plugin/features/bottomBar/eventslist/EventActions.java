/*
 * Operations a host supplies to the event list: toggling a favourite, sharing or opening an event,
 * and returning the events currently joined.
 */
package com.quadenex.plugin.features.bottomBar.eventslist;

import app.event.model.EventInfo;

import java.util.List;

public interface EventActions {
  void toggleFavourite(String eventCode, String eventName, String posterURL, String date, String eventTime);
  void shareEvent(String eventCode, String eventName ,String posterURL, String eventDate);
  void openEvent(String eventCode, String eventName);
  List<EventInfo> getEvents();
}
