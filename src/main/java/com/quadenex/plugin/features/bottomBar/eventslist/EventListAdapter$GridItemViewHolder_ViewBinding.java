/*
 * Connects a grid cell's views to its view holder. The constructor finds the poster image, bottom
 * strip, card, share icon and favourite icon by id inside the inflated cell, stores each in the
 * holder's fields, and sets click listeners that call onClickItem, shareClick and favouriteClick.
 * ButterKnife.bind on the holder finds this class by its name and runs the constructor once for
 * each new holder, on the UI thread.
 */
package com.quadenex.plugin.features.bottomBar.eventslist;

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

public class EventListAdapter$GridItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public EventListAdapter$GridItemViewHolder_ViewBinding(final EventListAdapter.GridItemViewHolder target, View source) {
        target.imageView = Utils.findRequiredViewAsType(source, R.id.listItemBackground, "field 'imageView'", ImageView.class);
        target.bottomStrip = Utils.findRequiredViewAsType(source, R.id.bottomStrip, "field 'bottomStrip'", ConstraintLayout.class);
        // If an id is missing from the layout, or belongs to a view of another type, this throws
        // IllegalStateException with the quoted description. A broken layout therefore fails when
        // the holder is created.
        View view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onClickItem'");
        target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", CardView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickItem();
            }
        });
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
    }

    /**
     * Clears nothing; the holder keeps its views and listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
