/*
 * Holds the screen's view, so each presenter it builds gets that view together with the
 * preferences supplied by the caller.
 */
package com.quadenex.plugin.features.bottomBar.myevents.injection;

import com.quadenex.plugin.common.sharedpreferences.UserPreferences;
import com.quadenex.plugin.features.bottomBar.myevents.MyEventsPresenter;
import com.quadenex.plugin.features.bottomBar.myevents.MyEventsPresenterImpl;
import com.quadenex.plugin.features.bottomBar.myevents.MyEventsView;

public class MyEventsModule {

    private MyEventsView view;

    public MyEventsModule(MyEventsView view) {
        this.view = view;
    }

    /**
     * Builds a fresh MyEventsPresenterImpl on every call; any reuse comes from the provider that
     * wraps the factory.
     */
    public MyEventsPresenter providePresenter(UserPreferences preferences) {
        return new MyEventsPresenterImpl(view, preferences);
    }
}
