/*
 * Looks up each required view of NotificationCenterFragment by id in the inflated layout, checks
 * its type and assigns it to the matching field.
 */
package com.quadenex.plugin.features.bottomBar.notificationCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;
import com.quadenex.plugin.common.widgets.LoadingScreen;

public class NotificationCenterFragment_ViewBinding implements Unbinder {
  @UiThread
  public NotificationCenterFragment_ViewBinding(NotificationCenterFragment target, View source) {
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error message.
    target.notificationRecyclerView = Utils.findRequiredViewAsType(source, R.id.notificationRecyclerView, "field 'notificationRecyclerView'", RecyclerView.class);
    target.loadingScreen = Utils.findRequiredViewAsType(source, R.id.eventDetailsLoadingScreen, "field 'loadingScreen'", LoadingScreen.class);
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
