/*
 * Row actions that the adapter's view holders call with an event code; MyEventsFragment implements
 * them.
 */
package com.quadenex.plugin.features.bottomBar.myevents;

public interface MyEventsActions {

  void shareEvent(String eventCode, String currentEventName, String currentEventPosterUrl, String currentEventStartDate);

  void openEventDetails(String eventCode);

  void toggleFavourite(String eventCode);
}
