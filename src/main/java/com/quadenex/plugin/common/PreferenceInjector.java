/*
 * Writes the preferences into the application's package-private field, which onCreate reads for
 * its first-run check.
 */
package com.quadenex.plugin.common;

import com.quadenex.plugin.common.sharedpreferences.UserPreferences;

public final class PreferenceInjector {
    public static void setPreferences(PlugInApplication instance, UserPreferences userPreferences) {
        instance.preferences = userPreferences;
    }
}
