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

/**
 * Fills a grid holder's fields from its inflated layout. It also routes taps on the card, share
 * and favourite views to the holder's handlers.
 */
public class EventListAdapter$GridItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public EventListAdapter$GridItemViewHolder_ViewBinding(EventListAdapter.GridItemViewHolder target, View source) {
        // Throws if the id is absent or the view has another type. The description string names
        // the field in that error.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.listItemBackground, "field 'imageView'", ImageView.class);
        target.bottomStrip = Utils.findRequiredViewAsType(source, R.id.bottomStrip, "field 'bottomStrip'", ConstraintLayout.class);
        View view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onClickItem'");
        target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", CardView.class);
        final EventListAdapter.GridItemViewHolder gridItemViewHolder = target;
        // The debouncing listener ignores further debounced clicks until the main thread has
        // handled this one, so a fast double tap fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                gridItemViewHolder.onClickItem();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.shareImageView, "field 'shareImageView' and method 'shareClick'");
        target.shareImageView = Utils.castView(view2, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
        final EventListAdapter.GridItemViewHolder gridItemViewHolder2 = target;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                gridItemViewHolder2.shareClick();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.favouriteImageView, "field 'favouriteImageView' and method 'favouriteClick'");
        target.favouriteImageView = Utils.castView(view3, R.id.favouriteImageView, "field 'favouriteImageView'", ImageView.class);
        final EventListAdapter.GridItemViewHolder gridItemViewHolder3 = target;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                gridItemViewHolder3.favouriteClick();
            }
        });
    }

    /**
     * Nothing is released here, and the holder's fields keep their views after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
