/*
 * Called by the fragment: loadEvents after a signed-in check, and removeEvent when the favourite
 * icon is tapped.
 */
package com.quadenex.plugin.features.bottomBar.myevents;

public interface MyEventsPresenter
{
  void loadEvents();

  void removeEvent(String eventCode);
}
