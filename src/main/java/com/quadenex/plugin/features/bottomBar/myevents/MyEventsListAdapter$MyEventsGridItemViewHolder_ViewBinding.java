/*
 * Wires one grid row into MyEventsGridItemViewHolder. It does two plain lookups, for the poster
 * image and the bottom strip, then three clickable views whose listeners forward to shareClick,
 * favouriteClick and onClickItem. It runs when ButterKnife.bind is called in the holder's
 * constructor, so each recycled row view is bound once. DebouncingOnClickListener ignores repeat
 * clicks that arrive before it re-enables itself on the main thread, so a quick double tap
 * triggers one action.
 */
package com.quadenex.plugin.features.bottomBar.myevents;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;

public class MyEventsListAdapter$MyEventsGridItemViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MyEventsListAdapter$MyEventsGridItemViewHolder_ViewBinding(final MyEventsListAdapter.MyEventsGridItemViewHolder target,
      View source) {
    target.imageView = Utils.findRequiredViewAsType(source, R.id.listItemBackground, "field 'imageView'", ImageView.class);
    target.bottomStrip = Utils.findRequiredViewAsType(source, R.id.bottomStrip, "field 'bottomStrip'", ConstraintLayout.class);
    // One local view is reused for each clickable lookup, so the same object fills the field and
    // receives the listener.
    View view;
    // The error text names both the field and the click method, because a missing id breaks both.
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
    // A tap on the card opens the event details through the adapter's listener.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onClickItem'");
    target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", CardView.class);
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
