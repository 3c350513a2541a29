/*
 * Binds the map fragment's tapper field to the tapMe view, of any view type; no listener is set
 * here, so unbind releases nothing.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;

public class EventMapFragment_ViewBinding implements Unbinder {
  @UiThread
  public EventMapFragment_ViewBinding(EventMapFragment target, View source) {
    target.tapper = Utils.findRequiredView(source, R.id.tapMe, "field 'tapper'");
  }

  @Override
  public void unbind() {
  }
}
