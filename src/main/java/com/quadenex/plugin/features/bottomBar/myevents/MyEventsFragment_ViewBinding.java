/*
 * Assigns the fragment's recycler view and error layout from the inflated view by id.
 * ButterKnife's required lookups throw when an id is missing or the view has a different type.
 * unbind clears nothing, so both fields keep their views afterwards.
 */
package com.quadenex.plugin.features.bottomBar.myevents;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;

public class MyEventsFragment_ViewBinding implements Unbinder {
  @UiThread
  public MyEventsFragment_ViewBinding(MyEventsFragment target, View source) {
    // The id must match the @BindView id on MyEventsFragment.recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.myEventsRecyclerViewiew, "field 'recyclerView'", RecyclerView.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.errorLinearLayout, "field 'errorLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
