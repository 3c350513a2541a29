package com.quadenex.plugin.features.bottomBar.eventslist;

import app.event.model.EventInfo;

import java.util.List;

/**
 * Host-side operations that the fragment forwards to. getEvents supplies the joined events used to
 * mark favourites.
 */
public interface EventActions {
  void createEvent(String eventCode, String eventName, String posterURL, String date, String eventTime);
  void saveEventDetails(String eventCode, String eventName ,String posterURL, String eventDate);
  void removeEvent(String eventCode, String eventName);
  List<EventInfo> getEvents();
}
