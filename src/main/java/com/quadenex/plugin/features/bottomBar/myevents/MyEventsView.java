/*
 * Callbacks through which MyEventsPresenterImpl shows events, errors, removed rows and finished
 * deletions.
 */
package com.quadenex.plugin.features.bottomBar.myevents;

import app.event.model.EventInfo;

import java.util.List;

public interface MyEventsView {
    void showEvents(List<EventInfo> events);

    void showError(String error);

    void notifyItemRemoved(int position);

    void onEventDeleted();
}
