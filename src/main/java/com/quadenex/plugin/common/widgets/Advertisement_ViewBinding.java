/*
 * ButterKnife's bind call constructs this binding for an Advertisement. It finds each annotated
 * child by id, casts it to the field's type and assigns it, then wires the visit button's click to
 * advertisementClick. Each required lookup throws if the id is absent or the view has another
 * type, so the layout must keep all five ids.
 */
package com.quadenex.plugin.common.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;

public class Advertisement_ViewBinding implements Unbinder {
  @UiThread
  public Advertisement_ViewBinding(final Advertisement target, View view) {
    target.adLogoImageView = Utils.findRequiredViewAsType(view, R.id.adLogoImageView, "field 'adLogoImageView'", ImageView.class);
    target.adTitleTextView = Utils.findRequiredViewAsType(view, R.id.adTitleTextView, "field 'adTitleTextView'", TextView.class);
    target.adDescriptionTextView = Utils.findRequiredViewAsType(view, R.id.adDescriptionTextView, "field 'adDescriptionTextView'", TextView.class);
    target.adLabelTextView = Utils.findRequiredViewAsType(view, R.id.adLabelTextView, "field 'adLabelTextView'", TextView.class);
    // From here on, view holds the button rather than the root, which is why the four plain
    // lookups run first.
    view = Utils.findRequiredView(view, R.id.visitSiteButton, "field 'visitSiteButton' and method 'advertisementClick'");
    target.visitSiteButton = Utils.castView(view, R.id.visitSiteButton, "field 'visitSiteButton'", Button.class);
    // The debouncing listener drops extra taps that arrive before the main thread has handled the
    // first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.advertisementClick();
      }
    });
  }

  /**
   * Nothing is released here, so the fields keep their views and the button keeps its listener.
   */
  @Override
  public void unbind() {
  }
}
