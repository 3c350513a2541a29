/*
 * Connects EventDetailsActivity's bound fields to views in a source layout. Each required view is
 * looked up by id, cast to the field's type and assigned, and lookup requires every id to be
 * present. The description strings name the field and method for the error message. The poster and
 * the share button also get debounced click listeners that call clickPoster and clickShare.
 */
package com.quadenex.plugin.features.eventsdetail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.quadenex.plugin.R;
import com.quadenex.plugin.common.widgets.LoadingScreen;

public class EventDetailsActivity_ViewBinding implements Unbinder {
  @UiThread
  public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
    View view;
    // The view is first fetched untyped, so that the same reference can be cast into the field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.eventPoster, "field 'eventPoster' and method 'clickPoster'");
    target.eventPoster = Utils.castView(view, R.id.eventPoster, "field 'eventPoster'", ImageView.class);
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap triggers
    // clickPoster only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickPoster();
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestView, "field 'nestedScrollView'", NestedScrollView.class);
    target.pagerView = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'pagerView'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.loadingScreen = Utils.findRequiredViewAsType(source, R.id.eventDetailsLoadingScreen, "field 'loadingScreen'", LoadingScreen.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.MyToolbar, "field 'toolbar'", Toolbar.class);
    // Handled the same way as the poster: fetched untyped, cast into the field, then given a
    // debounced listener that calls clickShare.
    view = Utils.findRequiredView(source, R.id.shareFloatingButton, "field 'shareFloatingButton' and method 'clickShare'");
    target.shareFloatingButton = Utils.castView(view, R.id.shareFloatingButton, "field 'shareFloatingButton'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickShare();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
