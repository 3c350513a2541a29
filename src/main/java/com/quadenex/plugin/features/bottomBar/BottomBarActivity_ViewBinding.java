/*
 * Binds the advertisement widget and the bottom navigation bar of BottomBarActivity by id from the
 * given view. Each lookup throws if the view is missing or has another type. unbind leaves both
 * fields set.
 */
package com.quadenex.plugin.features.bottomBar;

import android.view.View;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadenex.plugin.R;
import com.quadenex.plugin.common.widgets.Advertisement;

public class BottomBarActivity_ViewBinding implements Unbinder {

	@UiThread
	public BottomBarActivity_ViewBinding(BottomBarActivity bottomBarActivity, View view) {
		bottomBarActivity.advertisementWidget = Utils.findRequiredViewAsType(view, R.id.advertisementWidget, "field 'advertisementWidget'", Advertisement.class);
		bottomBarActivity.navigation = Utils.findRequiredViewAsType(view, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
	}

	public void unbind() {
		// Nothing to release.
	}
}
