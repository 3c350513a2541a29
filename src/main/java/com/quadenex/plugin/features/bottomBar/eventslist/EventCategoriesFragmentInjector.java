/*
 * Writes a presenter and an analytics tracker straight into an EventCategoriesFragment's fields;
 * DaggerEventListComponent calls both while injecting that fragment.
 */
package com.quadenex.plugin.features.bottomBar.eventslist;

import com.quadenex.plugin.common.analytics.AnalyticsTracker;

public final class EventCategoriesFragmentInjector {
  public static void injectPresenter(EventCategoriesFragment instance, EventListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(EventCategoriesFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
