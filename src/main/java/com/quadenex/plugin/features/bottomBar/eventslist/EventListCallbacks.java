package com.quadenex.plugin.features.bottomBar.eventslist;

/**
 * Raised by the list adapter. EventListFragment implements it and passes each call on to
 * EventActions.
 */
public interface EventListCallbacks {
  void onEventCreated(String eventCode, String eventName, String posterUrl, String eventDate, String eventTime);
  void onEventDetailsSaved(String eventCode, String eventName ,String posterURL, String eventDate);
  void onEventRemoved(String eventCode, String eventName);

}
