/*
 * Stand-in for Firebase Analytics, which the registry does not serve. It records and logs each
 * event and screen it is given, so what was tracked can be read back.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Each logged event as its name and parameters. */
    public final List<Event> events = new ArrayList<>();
    /** Each screen set, by name. */
    public final List<String> screens = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Event(name, params == null ? new Bundle() : new Bundle(params)));
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }

    /**
     * screenClassOverride is ignored and any thread is accepted; Firebase uses the override as the
     * screen class and ignores calls made off the main thread.
     */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        screens.add(screenName);
        Log.i("FirebaseAnalytics", "screen " + screenName + " in " + activity.getClass().getSimpleName());
    }

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
