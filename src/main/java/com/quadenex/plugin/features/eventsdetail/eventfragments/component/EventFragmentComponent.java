/*
 * Fills in dependencies of the event detail fragments and the settings fragment from an
 * AppComponent. The builder must be given an AppComponent first, or build throws
 * IllegalStateException. Each public inject method hands off to a private helper. The helper asks
 * the AppComponent for analytics, and also for user preferences in the settings case. It checks
 * each value for null and passes it to a static injector that sets the fragment's fields.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments.component;

import com.quadenex.plugin.common.di.AppComponent;
import com.quadenex.plugin.features.bottomBar.blogTab.BlogFragment;
import com.quadenex.plugin.features.bottomBar.settings.SettingsFragment;
import com.quadenex.plugin.features.bottomBar.settings.SettingsFragmentInjector;
import com.quadenex.plugin.features.eventsdetail.eventfragments.BoxOfficesFragmentAnalyticsInjector;
import com.quadenex.plugin.features.eventsdetail.eventfragments.ContactsFragmentAnalyticsInjector;
import com.quadenex.plugin.features.eventsdetail.eventfragments.EventBoxOfficesFragment;
import com.quadenex.plugin.features.eventsdetail.eventfragments.EventContactsFragment;
import com.quadenex.plugin.features.eventsdetail.eventfragments.EventFaqFragment;
import com.quadenex.plugin.features.eventsdetail.eventfragments.EventInfoFragment;
import com.quadenex.plugin.features.eventsdetail.eventfragments.EventMapFragment;
import com.quadenex.plugin.features.eventsdetail.eventfragments.FaqFragmentAnalyticsInjector;
import com.quadenex.plugin.features.eventsdetail.eventfragments.InfoFragmentAnalyticsInjector;
import com.quadenex.plugin.features.eventsdetail.eventfragments.MapFragmentAnalyticsInjector;

import dagger.internal.Preconditions;

public final class EventFragmentComponent implements EventFragmentInjector {
	/**
	 * Set once in initialize and never null once build succeeds, because build rejects a missing
	 * value.
	 */
	private AppComponent appComponent;

	private EventFragmentComponent(EventFragmentComponentBuilder builder) {
		this.initialize(builder);
	}

	private void initialize(EventFragmentComponentBuilder builder) {
		this.appComponent = builder.appComponent;
	}

	public static EventFragmentComponentBuilder builder() {
		return new EventFragmentComponentBuilder();
	}

	/**
	 * getAnalytics is called again on each injection; this class keeps no copy. A null result
	 * throws NullPointerException with the given message before the fragment is touched.
	 */
	private EventBoxOfficesFragment injectBoxOffices(EventBoxOfficesFragment instance) {
		BoxOfficesFragmentAnalyticsInjector.inject(instance, Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	private EventContactsFragment injectContacts(EventContactsFragment instance) {
		ContactsFragmentAnalyticsInjector.inject(instance, Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	private EventFaqFragment injectFaq(EventFaqFragment instance) {
		FaqFragmentAnalyticsInjector.inject(instance, Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	private EventInfoFragment injectInfo(EventInfoFragment instance) {
		InfoFragmentAnalyticsInjector.inject(instance, Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	private EventMapFragment injectMap(EventMapFragment instance) {
		MapFragmentAnalyticsInjector.inject(instance, Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	/**
	 * Preferences are fetched and injected before analytics. If getUserPreferences returns null,
	 * the call throws and analytics is never injected.
	 */
	private SettingsFragment injectSettings(SettingsFragment instance) {
		SettingsFragmentInjector.injectPreferences(instance, Preconditions.checkNotNull(appComponent.getUserPreferences(), "Cannot return null from a non-@Nullable component method"));
		SettingsFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	@Override public void injectInfoFragment(EventInfoFragment eventInfoFragment) {
		this.injectInfo(eventInfoFragment);
	}

	@Override public void injectSettingsFragment(SettingsFragment settingsFragment) {
		this.injectSettings(settingsFragment);
	}

	@Override public void injectFaqFragment(EventFaqFragment eventFaqFragment) {
		this.injectFaq(eventFaqFragment);
	}

	@Override public void injectBoxOfficesFragment(EventBoxOfficesFragment eventBoxOfficesFragment) {
		this.injectBoxOffices(eventBoxOfficesFragment);
	}

	@Override public void injectContactsFragment(EventContactsFragment eventContactsFragment) {
		this.injectContacts(eventContactsFragment);
	}

	/**
	 * The body is empty, so a BlogFragment passed here has no fields set by this component.
	 */
	@Override public void injectBlogFragment(BlogFragment blogFragment) {

	}

	@Override public void injectMapFragment(EventMapFragment eventMapFragment) {
		this.injectMap(eventMapFragment);
	}

	public static final class EventFragmentComponentBuilder {
		private AppComponent appComponent;

		private EventFragmentComponentBuilder() {
		}

		/**
		 * The module is only checked for null and then dropped; the component stores no module.
		 */
		@Deprecated public EventFragmentComponentBuilder eventFragmentModule(EventFragmentModule module) {
			Preconditions.checkNotNull(module);
			return this;
		}

		public EventFragmentComponentBuilder appComponent(AppComponent appComponent) {
			// A null argument throws NullPointerException here, at once, rather than later in
			// build.
			Preconditions.checkNotNull(appComponent);
			this.appComponent = appComponent;
			return this;
		}

		/**
		 * builder().build() with no appComponent call throws IllegalStateException, and the
		 * message names AppComponent's canonical class name.
		 */
		public EventFragmentInjector build() {
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			} else {
				return new EventFragmentComponent(this);
			}
		}
	}
}
