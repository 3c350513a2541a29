package com.quadenex.plugin.features.eventsdetail;

import com.quadenex.plugin.common.analytics.AnalyticsTracker;

/**
 * Static setters for the activity's analytics tracker and event loader. Each one overwrites its
 * field.
 */
public final class EventDetailsActivityInjector {
  public static void injectAnalyticsTracker(EventDetailsActivity target, AnalyticsTracker targetEventListener) {
    target.analyticsTracker = targetEventListener;
  }

  public static void injectEventLoader(EventDetailsActivity target, EventDetailsLoader targetEventLoader) {
    target.eventLoader = targetEventLoader;
  }
}
