/*
 * Declares what the application graph exposes: an inject hook for PlugInApplication and accessors
 * for the context, user preferences, analytics tracker and network client.
 */
package com.quadenex.plugin.common.di;

import android.content.Context;

import com.quadenex.plugin.common.PlugInApplication;
import com.quadenex.plugin.common.analytics.AnalyticsTracker;
import com.quadenex.plugin.common.sharedpreferences.UserPreferences;

import network.client.api.core.Client;

public interface AppComponent {
    void inject(PlugInApplication application);
    Context getContext();
    UserPreferences getUserPreferences();
    AnalyticsTracker getAnalytics();
    Client getClient();
}
