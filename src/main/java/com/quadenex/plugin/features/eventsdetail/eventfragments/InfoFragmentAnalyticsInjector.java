/*
 * Copies the given tracker into the info fragment's analytics field, replacing any earlier value,
 * null included.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments;

import com.quadenex.plugin.common.analytics.AnalyticsTracker;

public final class InfoFragmentAnalyticsInjector {
  public static void inject(EventInfoFragment fragment, AnalyticsTracker analyticsTracker) {
    fragment.analytics = analyticsTracker;
  }
}
