/*
 * Display operations the presenter drives: section results, loading state, favourite marks and
 * messages for added or removed events.
 */
package com.quadenex.plugin.features.bottomBar.eventslist;

import app.event.model.Section;

public interface EventListView {
  void showSections(Section eventSection);

  void showLoadError();

  void hideLoading();

  void setEventChecked(String eventCode, boolean checked);

  void showEventRemoved();

  void showEventAdded();
}
