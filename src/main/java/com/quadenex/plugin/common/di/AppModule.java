/*
 * Builds each application-wide dependency from the Application given to the constructor.
 * provideAnalytics and the two preference methods use the application context, and provideContext
 * returns the Application itself. provideUserPreferences and provideClient take their inputs as
 * parameters, which the factories fill from other bindings. DaggerAppComponent reaches these
 * methods only through the factories and caches each result.
 */
package com.quadenex.plugin.common.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.quadenex.plugin.common.analytics.AnalyticsTracker;
import com.quadenex.plugin.common.analytics.FirebaseAnalyticsTracker;
import com.quadenex.plugin.common.sharedpreferences.SecureSharedPreferences;
import com.quadenex.plugin.common.sharedpreferences.SharedPreferencesProvider;
import com.quadenex.plugin.common.sharedpreferences.UserPreferences;
import com.quadenex.plugin.common.sharedpreferences.UserPreferencesImpl;

import network.client.api.core.Client;
import network.client.api.core.DefaultClient;

public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    AnalyticsTracker provideAnalytics() {
        return new FirebaseAnalyticsTracker(application.getApplicationContext());
    }

    /**
     * Returns the Application itself, so every Context consumer in the graph gets the
     * application-wide context.
     */
    Context provideContext(){
        return application;
    }

    /**
     * Both arguments come from the component's cached preference bindings, so each UserPreferences
     * it builds wraps the same SharedPreferences instance.
     */
    public UserPreferences provideUserPreferences(SharedPreferences preferences, SecureSharedPreferences securePreferences) {
        return new UserPreferencesImpl(preferences, securePreferences);
    }

    /**
     * Within the component this context comes from ContextFactory, so it is the same Application
     * that provideContext returns.
     */
    public Client provideClient(Context context){
        return new DefaultClient(context);
    }

    public SecureSharedPreferences provideSecurePreferences(){
        return SharedPreferencesProvider.getSecurePreferences(application.getApplicationContext());
    }

    public SharedPreferences provideSharedPreferences(){
        return SharedPreferencesProvider.getSharedPreferences(application.getApplicationContext());
    }
}
