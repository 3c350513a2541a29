package com.quadenex.plugin.features.eventsdetail.eventfragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;

public class EventContactsFragment_ViewBinding implements Unbinder {
  @UiThread
  public EventContactsFragment_ViewBinding(EventContactsFragment target, View source) {
    // Binds the contactList id. ButterKnife throws if the layout lacks that view or it is not
    // a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contactList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
