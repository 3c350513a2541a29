/*
 * Starts loading an event identified by its code.
 */
package com.quadenex.plugin.features.eventsdetail;

public interface EventDetailsLoader {
    void loadEvent(String eventCode);
}
