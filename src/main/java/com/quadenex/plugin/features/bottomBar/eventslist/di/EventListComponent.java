/*
 * Injection entry point that fills an EventCategoriesFragment's presenter and analytics fields.
 */
package com.quadenex.plugin.features.bottomBar.eventslist.di;

import com.quadenex.plugin.features.bottomBar.eventslist.EventCategoriesFragment;

public interface EventListComponent {
  void inject(EventCategoriesFragment eventCategoriesFragment);
}
