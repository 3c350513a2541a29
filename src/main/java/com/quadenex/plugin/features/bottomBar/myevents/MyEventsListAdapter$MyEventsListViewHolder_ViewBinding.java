/*
 * Wires one list row into MyEventsListViewHolder: the name and date text views, the poster image
 * and the bottom strip by plain lookup, and the share, favourite and card views with click
 * listeners. The listeners call shareClick, favouriteClick and onClickItem on the holder, which
 * read the event at the holder's current adapter position. It runs from the holder constructor's
 * ButterKnife.bind call. A required lookup throws when an id is missing or the view type differs,
 * so the list layout must contain every id used here.
 */
package com.quadenex.plugin.features.bottomBar.myevents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;

public class MyEventsListAdapter$MyEventsListViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MyEventsListAdapter$MyEventsListViewHolder_ViewBinding(final MyEventsListAdapter.MyEventsListViewHolder target,
      View source) {
    target.eventNameTextView = Utils.findRequiredViewAsType(source, R.id.eventNameTextView, "field 'eventNameTextView'", TextView.class);
    // The date field is bound from the layout id eventDate, not eventDateTextView.
    target.eventDateTextView = Utils.findRequiredViewAsType(source, R.id.eventDate, "field 'eventDateTextView'", TextView.class);
    View view;
    // Share and favourite each need both a field, for tinting later, and a click listener, so each
    // gets a find, cast and listener step.
    view = Utils.findRequiredView(source, R.id.shareImageView, "field 'shareImageView' and method 'shareClick'");
    target.shareImageView = Utils.castView(view, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.favouriteImageView, "field 'favouriteImageView' and method 'favouriteClick'");
    target.favouriteImageView = Utils.castView(view, R.id.favouriteImageView, "field 'favouriteImageView'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.favouriteClick();
      }
    });
    // These lookups are independent of the clickable ones, so their order here has no effect.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.listItemBackground, "field 'imageView'", ImageView.class);
    target.bottomStrip = Utils.findRequiredViewAsType(source, R.id.bottomStrip, "field 'bottomStrip'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onClickItem'");
    target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", CardView.class);
    // DebouncingOnClickListener ignores a second tap that comes before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
