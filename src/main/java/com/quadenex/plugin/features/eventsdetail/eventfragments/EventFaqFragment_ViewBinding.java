/*
 * Binds the FAQ fragment's recyclerView to the faqRecyclerView view of the inflated layout; no
 * listeners are registered, so unbind has nothing to release.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;

public class EventFaqFragment_ViewBinding implements Unbinder {
  @UiThread
  public EventFaqFragment_ViewBinding(EventFaqFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.faqRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
