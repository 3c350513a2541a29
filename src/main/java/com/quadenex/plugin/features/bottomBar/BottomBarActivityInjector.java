/*
 * Writes the injected presenter and analytics tracker into BottomBarActivity's package-level
 * fields; BottomBarComponentImpl calls both during inject.
 */
package com.quadenex.plugin.features.bottomBar;

import com.quadenex.plugin.common.analytics.AnalyticsTracker;

public final class BottomBarActivityInjector {

	public static void setAnalytics(BottomBarActivity bottomBarActivity, AnalyticsTracker analyticsTracker) {
		bottomBarActivity.analytics = analyticsTracker;
	}

	public static void setPresenter(BottomBarActivity bottomBarActivity, BottomBarPresenter bottomBarPresenter) {
		bottomBarActivity.presenter = bottomBarPresenter;
	}
}
