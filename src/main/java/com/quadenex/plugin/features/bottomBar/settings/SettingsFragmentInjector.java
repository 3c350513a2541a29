/*
 * Static setters that hand a SettingsFragment its AnalyticsTracker and UserPreferences by
 * assigning the fragment's package-visible fields directly.
 */
package com.quadenex.plugin.features.bottomBar.settings;

import com.quadenex.plugin.common.analytics.AnalyticsTracker;
import com.quadenex.plugin.common.sharedpreferences.UserPreferences;

public final class SettingsFragmentInjector {
    public static void injectAnalytics(SettingsFragment target, AnalyticsTracker analytics) {
        target.analytics = analytics;
    }

    public static void injectPreferences(SettingsFragment target, UserPreferences targetPreferences) {
        target.preferences = targetPreferences;
    }
}
