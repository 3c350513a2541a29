package com.quadenex.plugin.features.eventsdetail.eventfragments.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;

/**
 * Binds the holder's name and icon views and routes taps on boxGridItem to boxOfficeClick(). Each id must
 * exist in the inflated layout or the lookup throws.
 */
public class BoxOfficeAdapter$BoxOfficeViewHolder_ViewBinding
implements Unbinder {
    @UiThread
    public BoxOfficeAdapter$BoxOfficeViewHolder_ViewBinding(final BoxOfficeAdapter.BoxOfficeViewHolder target, View source) {
        target.boxOfficeName = Utils.findRequiredViewAsType(source, R.id.boxOfficeName, "field 'boxOfficeName'", TextView.class);
        target.boxOfficeImg = Utils.findRequiredViewAsType(source, R.id.boxOfficeImg, "field 'boxOfficeImg'", ImageView.class);
        // The debouncing listener drops a repeat click that arrives before the first is handled,
        // so a quick double tap reaches boxOfficeClick() once.
        Utils.findRequiredView(source, R.id.boxGridItem, "method 'boxOfficeClick'").setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.boxOfficeClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
