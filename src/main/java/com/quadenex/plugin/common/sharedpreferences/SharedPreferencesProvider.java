/*
 * Opens the app's two private preference files from the application context. The plain file is
 * returned as is, and the secure file is wrapped in a SecureSharedPreferences built from a fixed
 * secret.
 */
package com.quadenex.plugin.common.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesProvider {
    public static SharedPreferences getSharedPreferences(Context context){
        return context.getApplicationContext().getSharedPreferences("PLUG_IN_SHARED_PREF", Context.MODE_PRIVATE);
    }

    public static SecureSharedPreferences getSecurePreferences(Context context){
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("PLUG_IN_SECURE_PREF", Context.MODE_PRIVATE);

        // This can throw the unchecked SecurePreferencesException if cipher setup fails.
        return new SecureSharedPreferences(preferences, "<SECURE_PREFERENCES_SECRET>", true);
    }
}
