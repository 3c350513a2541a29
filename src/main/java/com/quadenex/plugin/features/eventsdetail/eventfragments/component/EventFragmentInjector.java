/*
 * Declares how the shown fragments get their dependencies. Each method takes a fragment that
 * already exists and sets its fields in place, returning nothing. EventFragmentComponent
 * implements it, and it must be called before the fragment reads any injected field.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments.component;

import com.quadenex.plugin.features.bottomBar.blogTab.BlogFragment;
import com.quadenex.plugin.features.bottomBar.settings.SettingsFragment;
import com.quadenex.plugin.features.eventsdetail.eventfragments.EventBoxOfficesFragment;
import com.quadenex.plugin.features.eventsdetail.eventfragments.EventContactsFragment;
import com.quadenex.plugin.features.eventsdetail.eventfragments.EventFaqFragment;
import com.quadenex.plugin.features.eventsdetail.eventfragments.EventInfoFragment;
import com.quadenex.plugin.features.eventsdetail.eventfragments.EventMapFragment;

public interface EventFragmentInjector {

	void injectInfoFragment(EventInfoFragment eventInfoFragment);

	void injectSettingsFragment(SettingsFragment settingsFragment);

	void injectFaqFragment(EventFaqFragment eventFaqFragment);

	void injectBoxOfficesFragment(EventBoxOfficesFragment eventBoxOfficesFragment);

	void injectContactsFragment(EventContactsFragment eventContactsFragment);

	/**
	 * In EventFragmentComponent this method does nothing.
	 */
	void injectBlogFragment(BlogFragment blogFragment);

	void injectMapFragment(EventMapFragment eventMapFragment);
}
