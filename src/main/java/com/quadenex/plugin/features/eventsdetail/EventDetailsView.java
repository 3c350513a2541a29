/*
 * Callbacks through which a loader delivers a loaded event or an error message.
 */
package com.quadenex.plugin.features.eventsdetail;

import app.event.model.EventDetailsResponse;

public interface EventDetailsView {
  void showEvent(EventDetailsResponse eventsResponse);

    void showError(String message);
}
