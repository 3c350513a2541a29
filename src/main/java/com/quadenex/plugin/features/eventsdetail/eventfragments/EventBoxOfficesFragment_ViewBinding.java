/*
 * Finds the view with id boxOfficeGrid in the inflated layout and assigns it to the fragment's
 * recyclerView field when ButterKnife.bind runs.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;

public class EventBoxOfficesFragment_ViewBinding implements Unbinder {
  @UiThread
  public EventBoxOfficesFragment_ViewBinding(EventBoxOfficesFragment target, View source) {
    // Throws if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.boxOfficeGrid, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Nothing is held by this binding.
  }
}
