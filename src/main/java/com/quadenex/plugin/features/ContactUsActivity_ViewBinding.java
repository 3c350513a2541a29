/*
 * ButterKnife binding for ContactUsActivity. For each of seven contact rows, it finds the view
 * under source, casts it to TextView, stores it on the target and attaches a debouncing click
 * listener that calls the matching handler. Every lookup is required, so a missing or mistyped id
 * fails at bind time. The failure message names both the field and the method.
 */
package com.quadenex.plugin.features;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    // Holds each looked-up child in turn. source stays the root, so every lookup searches the
    // whole layout.
    View view;
    view = Utils.findRequiredView(source, R.id.contactUsEmailTextView, "field 'contactUsEmailTextView' and method 'emailClick'");
    target.contactUsEmailTextView = Utils.castView(view, R.id.contactUsEmailTextView, "field 'contactUsEmailTextView'", TextView.class);
    // The debounce drops repeat taps before the main thread runs again, so one tap starts at most
    // one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emailClick();
      }
    });
    // The casts after the lookups check the type. A layout that used a non-TextView here would
    // throw rather than bind.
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
    // The field and the handler are assigned together per row, so removing a handler from the
    // activity also requires removing its block here.
    view = Utils.findRequiredView(source, R.id.contactUsFbTextView, "field 'contactUsFbTextView' and method 'facebookClick'");
    target.contactUsFbTextView = Utils.castView(view, R.id.contactUsFbTextView, "field 'contactUsFbTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.facebookClick();
      }
    });
    // The listener goes on the same view that was stored in the field, not on a fresh lookup.
    view = Utils.findRequiredView(source, R.id.contactUsShareTextView, "field 'contactUsShareTextView' and method 'shareClick'");
    target.contactUsShareTextView = Utils.castView(view, R.id.contactUsShareTextView, "field 'contactUsShareTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareClick();
      }
    });
    // Handlers run with no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.contactUsRateTextView, "field 'contactUsRateTextView' and method 'rateUsClick'");
    target.contactUsRateTextView = Utils.castView(view, R.id.contactUsRateTextView, "field 'contactUsRateTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rateUsClick();
      }
    });
    // This last row follows the same find, cast, store, listen order as the other six.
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
   * Nothing is released, so the fields and listeners stay after unbinding.
   */
  @Override
  public void unbind() {
  }
}
