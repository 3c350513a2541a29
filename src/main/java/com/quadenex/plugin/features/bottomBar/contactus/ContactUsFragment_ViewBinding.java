/*
 * Binds the seven contact views of ContactUsFragment. For each one it finds the view by id, stores
 * it in the fragment field as a TextView, and attaches a debouncing click listener that calls the
 * matching click method. Each view is looked up once and used for both the field and the listener.
 * A missing id or wrong type throws, and the message names both the field and the method that
 * needed it. unbind is empty, so fields and listeners stay in place after unbinding.
 */
package com.quadenex.plugin.features.bottomBar.contactus;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;

public class ContactUsFragment_ViewBinding implements Unbinder {

    @UiThread
    public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
        // Holder reused for every lookup. Each block must reassign it before calling
        // setOnClickListener, because the listener goes on whatever view the holder currently
        // points to.
        View view;
        // findRequiredView throws when the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.contactUsEmailTextView, "field 'contactUsEmailTextView' and method 'emailClick'");
        // castView checks that the found view is a TextView and throws if it is not, so the field
        // is never given a view of another type.
        target.contactUsEmailTextView = Utils.castView(view, R.id.contactUsEmailTextView, "field 'contactUsEmailTextView'", TextView.class);
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap calls emailClick once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is declared final so the anonymous listener can capture it. Each listener
                // keeps a reference to the fragment for as long as its view holds the listener.
                target.emailClick();
            }
        });
        // Same find, cast and listen pattern; only the id, field name and target method change
        // from block to block.
        view = Utils.findRequiredView(source, R.id.contactUsIgTextView, "field 'contactUsIgTextView' and method 'instagramClick'");
        target.contactUsIgTextView = Utils.castView(view, R.id.contactUsIgTextView, "field 'contactUsIgTextView'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.instagramClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.contactUsTwitterTextView, "field 'contactUsTwitterTextView' and method 'twitterClick'");
        target.contactUsTwitterTextView = Utils.castView(view, R.id.contactUsTwitterTextView, "field 'contactUsTwitterTextView'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.twitterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.contactUsFbTextView, "field 'contactUsFbTextView' and method 'facebookClick'");
        target.contactUsFbTextView = Utils.castView(view, R.id.contactUsFbTextView, "field 'contactUsFbTextView'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.facebookClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.contactUsShareTextView, "field 'contactUsShareTextView' and method 'shareClick'");
        target.contactUsShareTextView = Utils.castView(view, R.id.contactUsShareTextView, "field 'contactUsShareTextView'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.contactUsRateTextView, "field 'contactUsRateTextView' and method 'rateUsClick'");
        target.contactUsRateTextView = Utils.castView(view, R.id.contactUsRateTextView, "field 'contactUsRateTextView'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rateUsClick();
            }
        });
        // The website view is bound last even though it is the first field in the fragment. The
        // blocks are independent, so their order has no effect on the result.
        view = Utils.findRequiredView(source, R.id.contactUsWebsiteTextView, "field 'contactUsWebsiteTextView' and method 'websiteClick'");
        target.contactUsWebsiteTextView = Utils.castView(view, R.id.contactUsWebsiteTextView, "field 'contactUsWebsiteTextView'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.websiteClick();
            }
        });
    }

    /**
     * Does nothing: the fragment fields are not cleared and the click listeners are not removed
     * when unbinding.
     */
    @Override
    public void unbind() {
    }
}
