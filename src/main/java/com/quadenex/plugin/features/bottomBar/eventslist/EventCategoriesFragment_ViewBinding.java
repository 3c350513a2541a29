/*
 * Binds the eight views EventCategoriesFragment uses: pager, tab layout, categories container,
 * flat list, loading cover, the two error views and the refresh layout. Each lookup checks the
 * view's type and throws with the field named if the id is missing or the type is wrong. No click
 * listeners are attached here. unbind is empty, so the fields keep their views after unbinding.
 */
package com.quadenex.plugin.features.bottomBar.eventslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quadenex.plugin.R;
import com.quadenex.plugin.common.widgets.LoadingScreen;

public class EventCategoriesFragment_ViewBinding implements Unbinder {
    @UiThread
    public EventCategoriesFragment_ViewBinding(EventCategoriesFragment target, View source) {
        target.pagerView = Utils.findRequiredViewAsType(source, R.id.eventCategoriesPager, "field 'pagerView'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.eventCategoriesTabLayout, "field 'tabLayout'", TabLayout.class);
        target.categoriesLayout = Utils.findRequiredViewAsType(source, R.id.eventCategoriesLinearLayout, "field 'categoriesLayout'", LinearLayout.class);
        target.allEventsRecyclerView = Utils.findRequiredViewAsType(source, R.id.allEventsRecyclerView, "field 'allEventsRecyclerView'", RecyclerView.class);
        target.eventListLoadingScreen = Utils.findRequiredViewAsType(source, R.id.eventListLoadingScreen, "field 'eventListLoadingScreen'", LoadingScreen.class);
        target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
        // The layout id errorText is stored in the field errorTextView, so the id and the field
        // name differ.
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorTextView'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
