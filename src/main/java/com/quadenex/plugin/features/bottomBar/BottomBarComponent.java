/*
 * Entry point through which the bottom-bar screen receives its injected fields.
 */
package com.quadenex.plugin.features.bottomBar;

public interface BottomBarComponent {

	void inject(BottomBarActivity bottomBarActivity);
}
