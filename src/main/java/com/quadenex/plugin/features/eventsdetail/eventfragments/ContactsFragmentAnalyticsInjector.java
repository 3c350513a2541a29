/*
 * Copies the given tracker into the contacts fragment's analyticsTracker field, replacing any
 * earlier value, null included.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments;

import com.quadenex.plugin.common.analytics.AnalyticsTracker;

public final class ContactsFragmentAnalyticsInjector {
  public static void inject(EventContactsFragment fragment, AnalyticsTracker analyticsTracker) {
    fragment.analyticsTracker = analyticsTracker;
  }
}
