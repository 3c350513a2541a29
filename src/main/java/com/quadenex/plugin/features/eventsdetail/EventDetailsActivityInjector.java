/*
 * Static setters that give an EventDetailsActivity its AnalyticsTracker and EventDetailsLoader by
 * assigning its package-visible fields.
 */
package com.quadenex.plugin.features.eventsdetail;

import com.quadenex.plugin.common.analytics.AnalyticsTracker;

public final class EventDetailsActivityInjector {
  public static void injectAnalyticsTracker(EventDetailsActivity target, AnalyticsTracker analyticsTracker) {
    target.analyticsTracker = analyticsTracker;
  }

  public static void injectEventLoader(EventDetailsActivity target, EventDetailsLoader eventLoader) {
    target.eventLoader = eventLoader;
  }
}
