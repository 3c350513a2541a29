/*
 * Binds one notification row. It finds the poster, title, message and time views by id, and makes
 * the whole row layout clickable, routing clicks to the holder's notificationClick.
 */
package com.quadenex.plugin.features.bottomBar.notificationCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;

public class NotificationCenterListAdapter$NotificationCenterItemHolder_ViewBinding implements Unbinder {
  @UiThread
  public NotificationCenterListAdapter$NotificationCenterItemHolder_ViewBinding(NotificationCenterListAdapter.NotificationCenterItemHolder target,
      View source) {
    target.notificationPosterImageView = Utils.findRequiredViewAsType(source, R.id.notificationPosterImageView, "field 'notificationPosterImageView'", ImageView.class);
    // The layout view is fetched untyped first because it serves both the field and the click
    // listener; castView then checks that it is a ConstraintLayout.
    View view = Utils.findRequiredView(source, R.id.notificationConstraintLayout, "field 'notificationConstraintLayout' and method 'notificationClick'");
    target.notificationConstraintLayout = Utils.castView(view, R.id.notificationConstraintLayout, "field 'notificationConstraintLayout'", ConstraintLayout.class);
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a rapid
    // double tap triggers notificationClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.notificationClick();
      }
    });
    target.notificationEventTitleTextView = Utils.findRequiredViewAsType(source, R.id.notificationEventTitleTextView, "field 'notificationEventTitleTextView'", TextView.class);
    target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.notificationTextView, "field 'notificationTextView'", TextView.class);
    target.notificationTimeTextView = Utils.findRequiredViewAsType(source, R.id.notificationTimeTextView, "field 'notificationTimeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
