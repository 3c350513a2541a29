/*
 * ButterKnife binding for LoadingScreen. It assigns the message text view and the progress
 * indicator by id and throws if either is missing or has another type. No listeners are attached.
 */
package com.quadenex.plugin.common.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingScreen_ViewBinding implements Unbinder {
  @UiThread
  public LoadingScreen_ViewBinding(LoadingScreen target, View view) {
    target.loadingMessageTextView = Utils.findRequiredViewAsType(view, R.id.loadingMessageTextView, "field 'loadingMessageTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", AVLoadingIndicatorView.class);
  }

  /**
   * Empty, so both fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
