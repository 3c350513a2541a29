/*
 * Covers the bottom-bar screen: the registration done at application start, switching tabs with
 * its effect on title, fragment and menu, and the back key. It also covers the timed promo banner,
 * which swaps places with the bar, including promo data that arrives late or is incomplete, and
 * the blog tab's WebView, which hands links to a custom tab. Tests wait on the main looper or on
 * waitFor because loads finish asynchronously.
 */
package com.quadenex.plugin.features.bottomBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quadenex.plugin.AppHarness;
import com.quadenex.plugin.R;
import com.quadenex.plugin.common.PlugInApplication;
import com.quadenex.plugin.common.sharedpreferences.UserPreferences;
import com.quadenex.plugin.features.bottomBar.blogTab.BlogFragment;
import com.quadenex.plugin.features.bottomBar.eventslist.EventCategoriesFragment;
import com.quadenex.plugin.features.bottomBar.myevents.MyEventsFragment;
import com.quadenex.plugin.features.bottomBar.notificationCenter.NotificationCenterFragment;
import com.quadenex.plugin.features.bottomBar.settings.SettingsFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class BottomBarActivityTest extends AppHarness {

    @Test
    public void firstRunRegistersAndLaterRunsLeaveTheChoice() {
        // The application has already run onCreate for this test, so first-run registration has
        // set both flags before any activity starts.
        PlugInApplication app = (PlugInApplication) RuntimeEnvironment.getApplication();
        UserPreferences preferences = app.getComponent().getUserPreferences();
        assertTrue(preferences.isInitialRegistered());
        assertTrue(preferences.isGlobalSet());

        // Once initial registration is stored, a later onCreate does not turn global back on, so a
        // choice cleared by the user stays cleared.
        preferences.clearGlobal();
        app.onCreate();
        assertFalse(app.getComponent().getUserPreferences().isGlobalSet());
    }

    @Test
    public void tabsSetTitleFragmentAndMenuAndBackReturnsToEvents() {
        BottomBarActivity activity = launch(BottomBarActivity.class, new Intent());
        assertEquals(View.VISIBLE, activity.navigation.getVisibility());
        assertEquals(R.id.events_tab, activity.navigation.getSelectedItemId());
        assertTrue(activity.currentFragment instanceof EventCategoriesFragment);
        assertMenu(activity, true);

        // Each row gives the tab id, the expected toolbar title, the fragment class expected in
        // frame_container and whether search and the grid toggle show. Only Favourites shares the
        // events tab's menu.
        Object[][] tabs = {{R.id.blog_tab, "Blog", BlogFragment.class, false},
                {R.id.favourites_tab, "Favourites", MyEventsFragment.class, true},
                {R.id.notifications_tab, "Notifications", NotificationCenterFragment.class, false},
                {R.id.settings_tab, "Settings", SettingsFragment.class, false}};
        for (Object[] tab : tabs) {
            activity.navigation.setSelectedItemId((Integer) tab[0]);
            // Idling commits the fragment transaction the tab change queued; without it,
            // findFragmentById would still return the previous tab.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab[1], activity.toolbar.getTitle().toString());
            assertTrue(((Class<?>) tab[2]).isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container)));
            assertMenu(activity, (Boolean) tab[3]);
        }

        // The last tab selected was Settings; back returns to the events tab instead of finishing
        // the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.events_tab, activity.navigation.getSelectedItemId());
        assertEquals("Events", activity.toolbar.getTitle().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof EventCategoriesFragment);
        assertFalse(activity.isFinishing());
    }

    /**
     * Search and the grid toggle always share one visibility. The list toggle stays hidden in
     * every case here because list mode is the default, and it appears only once grid mode is on.
     */
    private static void assertMenu(BottomBarActivity activity, boolean searchable) {
        Menu menu = activity.toolbar.getMenu();
        assertEquals(searchable, menu.findItem(R.id.search).isVisible());
        assertEquals(searchable, menu.findItem(R.id.gridToggle).isVisible());
        assertFalse(menu.findItem(R.id.listToggle).isVisible());
    }

    @Test
    public void promoSlidesInForFiveSecondsAndItsClickOpensTheLinkAndIsLogged() {
        installBrowserFor("https://promo.example/carnival");

        BottomBarActivity activity = launch(BottomBarActivity.class, new Intent().putExtra("showAd", true));
        // The promo comes from the server's promo object and shows only after its load finishes,
        // hence the wait.
        waitFor("the promo", () -> activity.advertisementWidget.getVisibility() == View.VISIBLE);
        // While the banner shows, the bottom navigation is hidden; the two never show at once.
        assertEquals(View.GONE, activity.navigation.getVisibility());
        assertEquals("Carnival Tickets", ((TextView) activity.findViewById(R.id.adTitleTextView)).getText().toString());

        activity.findViewById(R.id.visitSiteButton).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://promo.example/carnival", opened.getDataString());
        // The click is the most recent analytics event, and it carries the ad's id and title as
        // parameters.
        FirebaseAnalytics.Event click = last(activity);
        assertEquals("android_adUrl_click", click.name);
        assertEquals("PROMO1", click.params.getString("adId"));
        assertEquals("Carnival Tickets", click.params.getString("adTitle"));

        // Six seconds is past the banner's five-second display, so by now it has hidden again and
        // the bar has returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, activity.advertisementWidget.getVisibility());
        assertEquals(View.VISIBLE, activity.navigation.getVisibility());
    }

    @Test
    public void aPromoThatArrivesAfterTheScreenIsGoneIsDropped() {
        // Every io scheduler is replaced by this TestScheduler, so the promo request does nothing
        // until triggerActions. That lets the activity be destroyed before any response arrives.
        TestScheduler network = new TestScheduler();
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        // Errors that could not be delivered are collected here instead of being thrown; an empty
        // list shows the late response was dropped quietly.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Robolectric.buildActivity(BottomBarActivity.class, new Intent(RuntimeEnvironment.getApplication(), BottomBarActivity.class)
                    .putExtra("showAd", true)).setup().pause().stop().destroy();
            // Releases the held network work only after destroy, so any result reaches a screen
            // that is already gone.
            network.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("[]", crashes.toString());
        } finally {
            // Reset in finally so that later tests get real schedulers and error handling even
            // when an assertion fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void anIncompletePromoKeepsTheBar() {
        // Without externalUrl the promo counts as incomplete: the banner stays GONE and the bar
        // shows as normal.
        server.data.getAsJsonObject("promo").remove("externalUrl");
        BottomBarActivity activity = launch(BottomBarActivity.class, new Intent().putExtra("showAd", true));
        waitFor("the bar", () -> activity.navigation.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.advertisementWidget.getVisibility());
    }

    @Test
    public void blogTabLoadsItsPageAndOpensLinksInACustomTab() {
        BottomBarActivity activity = launch(BottomBarActivity.class, new Intent());
        activity.navigation.setSelectedItemId(R.id.blog_tab);
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://events-blog.example/blog/", shadowOf(webView).getLastLoadedUrl());

        // A return of true means the WebView does not load the link itself; the activity opens it
        // elsewhere.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://events-blog.example/post/1"));
        ShadowActivity shadow = shadowOf(activity);
        Intent tab = shadow.getNextStartedActivity();
        assertEquals("https://events-blog.example/post/1", tab.getDataString());
        // CustomTabsIntent always puts this session extra on its intent, so its presence marks a
        // custom-tab launch rather than a plain VIEW.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    /**
     * Reads the events recorded by the analytics instance; the list must not be empty, or get(-1)
     * throws.
     */
    private static FirebaseAnalytics.Event last(BottomBarActivity activity) {
        java.util.List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(activity).events;
        return events.get(events.size() - 1);
    }
}
