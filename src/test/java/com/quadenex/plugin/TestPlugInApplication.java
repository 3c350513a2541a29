/*
 * Sets up Firebase and the Facebook SDK before the inherited onCreate so that the application's
 * own startup finds both ready.
 */
package com.quadenex.plugin;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.quadenex.plugin.common.PlugInApplication;

/**
 * The manifest's application with the host's part done first: on a device the SDKs' init
 * providers run FirebaseApp.initializeApp and FacebookSdk.sdkInitialize before onCreate.
 */
public class TestPlugInApplication extends PlugInApplication {
    @Override
    public void onCreate() {
        // The check means a second onCreate call, as BottomBarActivityTest makes, reuses the
        // existing Firebase app instead of setting it up again.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
        FacebookSdk.sdkInitialize(this);
        super.onCreate();
    }
}
