/*
 * Click callbacks that an event list item raises for favouriting, sharing or opening an event;
 * EventListFragment implements them by forwarding each one.
 */
package com.quadenex.plugin.features.bottomBar.eventslist;

public interface EventListCallbacks {
  void onFavouriteClick(String eventCode, String eventName, String posterUrl, String eventDate, String eventTime);
  void onShareClick(String eventCode, String eventName ,String posterURL, String eventDate);
  void onEventClick(String eventCode, String eventName);

}
