/*
 * Connects a text row's views to its view holder. The constructor finds the name and date text
 * views, poster image, bottom strip, share and favourite icons and card by id inside the inflated
 * row, and stores each in the holder's fields. It also sets debouncing click listeners that call
 * shareClick, favouriteClick and onClickItem. ButterKnife.bind on the holder finds this class by
 * its name and runs the constructor once for each new holder, on the UI thread.
 */
package com.quadenex.plugin.features.bottomBar.eventslist;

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

public class EventListAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public EventListAdapter$ListItemViewHolder_ViewBinding(final EventListAdapter.ListItemViewHolder target, View source) {
        // The date view is found under the eventDate id but stored in eventDateTextView. The
        // quoted strings only name the field in the error thrown when an id is missing or has the
        // wrong view type.
        target.eventNameTextView = Utils.findRequiredViewAsType(source, R.id.eventNameTextView, "field 'eventNameTextView'", TextView.class);
        target.eventDateTextView = Utils.findRequiredViewAsType(source, R.id.eventDate, "field 'eventDateTextView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.listItemBackground, "field 'imageView'", ImageView.class);
        target.bottomStrip = Utils.findRequiredViewAsType(source, R.id.bottomStrip, "field 'bottomStrip'", ConstraintLayout.class);
        View view = Utils.findRequiredView(source, R.id.shareImageView, "field 'shareImageView' and method 'shareClick'");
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
        view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onClickItem'");
        target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", CardView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickItem();
            }
        });
    }

    /**
     * Clears nothing; the holder keeps its views and listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
