/*
 * Single entry point that fills a MyEventsFragment's dependencies.
 */
package com.quadenex.plugin.features.bottomBar.myevents.injection;

import com.quadenex.plugin.features.bottomBar.myevents.MyEventsFragment;

public interface MyEventsInjector {
    void inject(MyEventsFragment fragment);
}
