/*
 * Binds the fragment's recyclerView, errorImageView and errorText fields to views found by id in
 * the inflated layout; findRequiredViewAsType throws when a view is missing or has the wrong type.
 * unbind does nothing, so the fields keep their views.
 */
package com.quadenex.plugin.features.bottomBar.eventslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;

public class EventListFragment_ViewBinding implements Unbinder {
  @UiThread
  public EventListFragment_ViewBinding(EventListFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
