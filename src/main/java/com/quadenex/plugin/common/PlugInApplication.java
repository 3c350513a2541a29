/*
 * Application entry point that installs MultiDex, keeps a static handle to itself and builds the
 * Dagger component. On the first launch only, it subscribes the device to a messaging topic.
 */
package com.quadenex.plugin.common;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quadenex.plugin.common.di.AppComponent;
import com.quadenex.plugin.common.di.AppModule;
import com.quadenex.plugin.common.di.DaggerAppComponent;
import com.quadenex.plugin.common.sharedpreferences.UserPreferences;

public class PlugInApplication extends MultiDexApplication {
    private static PlugInApplication instance;
    protected AppComponent component;

    UserPreferences preferences;

    public static PlugInApplication getInstance() {
        return instance;
    }

    public AppComponent getComponent() {
        return component;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        component = DaggerAppComponent
                .builder()
                .appModule(new AppModule(this))
                .build();

        // Injection must run before the preferences check below, because that field is only filled
        // through injection.
        component.inject(this);

        // Firebase requires this call before any other use of the database instance, so it stays
        // early in startup.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        // The flag is saved before subscribing, so later launches skip this block even if the
        // subscription does not go through.
        if (!preferences.isInitialRegistered()) {
            preferences.saveRegistration("REGISTERED");
            FirebaseMessaging.getInstance().subscribeToTopic("global");
        }
    }
}
