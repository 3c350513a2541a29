/*
 * Looks up the question, answer and divider views in a FAQ row and stores them on the holder. A
 * lookup throws if its id is missing or the view has the wrong type. unbind is empty, so the
 * holder keeps these views.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;

public class FaqAdapter$FaqViewHolder_ViewBinding
implements Unbinder {
    @UiThread
    public FaqAdapter$FaqViewHolder_ViewBinding(FaqAdapter.FaqViewHolder target, View source) {
        target.faqQuestion = Utils.findRequiredViewAsType(source, R.id.faqQuestion, "field 'faqQuestion'", TextView.class);
        target.faqAnswer = Utils.findRequiredViewAsType(source, R.id.faqAnswer, "field 'faqAnswer'", TextView.class);
        // Looked up as a plain View because the adapter only changes its visibility.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
    }
}
