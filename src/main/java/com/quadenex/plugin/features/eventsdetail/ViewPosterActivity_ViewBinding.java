/*
 * Assigns ViewPosterActivity's image view, spinner and root layout from a source view by id. It
 * also wires a debounced click on the root layout to clickTheView. A missing id fails at lookup,
 * and the description names the field.
 */
package com.quadenex.plugin.features.eventsdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ViewPosterActivity_ViewBinding implements Unbinder {
  @UiThread
  public ViewPosterActivity_ViewBinding(final ViewPosterActivity target, View source) {
    View view;
    target.posterImageView = Utils.findRequiredViewAsType(source, R.id.posterImageView, "field 'posterImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", AVLoadingIndicatorView.class);
    // The layout is fetched untyped first, so the same view can be cast into the field and also
    // get the listener.
    view = Utils.findRequiredView(source, R.id.viewPosterLayout, "field 'viewPosterLayout' and method 'clickTheView'");
    target.viewPosterLayout = Utils.castView(view, R.id.viewPosterLayout, "field 'viewPosterLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickTheView();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
