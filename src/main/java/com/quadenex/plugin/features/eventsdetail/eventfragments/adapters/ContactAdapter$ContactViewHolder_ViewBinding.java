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
 * Binds the name, letter, avatar and grey background views, and routes taps on contactListItem to
 * contactClick(). A missing id makes the lookup throw.
 */
public class ContactAdapter$ContactViewHolder_ViewBinding
implements Unbinder {
    @UiThread
    public ContactAdapter$ContactViewHolder_ViewBinding(final ContactAdapter.ContactViewHolder target, View source) {
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", TextView.class);
        target.letterIndicatorTextView = Utils.findRequiredViewAsType(source, R.id.letterIndicatorTextView, "field 'letterIndicatorTextView'", TextView.class);
        target.contactImageView = Utils.findRequiredViewAsType(source, R.id.contactImageView, "field 'contactImageView'", ImageView.class);
        // greyBackground is only shown or hidden, so a plain View lookup is enough.
        target.greyBackground = Utils.findRequiredView(source, R.id.greyBackground, "field 'greyBackground'");
        // Repeat clicks arriving before the first is handled are dropped, so contactClick() runs once
        // per quick double tap.
        Utils.findRequiredView(source, R.id.contactListItem, "method 'contactClick'").setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.contactClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
