/*
 * Declares the single entry point that injects an EventDetailsActivity.
 */
package com.quadenex.plugin.features.eventsdetail.injection;

import com.quadenex.plugin.features.eventsdetail.EventDetailsActivity;

public interface EventDetailsComponent {
  void inject(EventDetailsActivity activity);
}
