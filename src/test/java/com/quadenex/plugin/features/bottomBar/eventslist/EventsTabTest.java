/*
 * Drives the events tab through the bottom-bar activity: server sections become pager tabs, each
 * with its own event list, and the toolbar switches list and grid layouts. Search filters the
 * all-events list, and the heart either asks a signed-out user to go to Settings or adds and
 * removes a favourite stored under the comma form of the email. start sets the two shared fields,
 * page picks the list on screen, and row waits for a RecyclerView row to be bound before reading
 * one of its views. Tests that change server data or sign in do so before start, so the first load
 * already sees it.
 */
package com.quadenex.plugin.features.bottomBar.eventslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.model.EventInfo;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quadenex.plugin.AppHarness;
import com.quadenex.plugin.R;
import com.quadenex.plugin.features.bottomBar.BottomBarActivity;
import com.quadenex.plugin.features.bottomBar.settings.SettingsFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EventsTabTest extends AppHarness {
    /**
     * Set by start, or directly by a test that needs a failing load; null until then.
     */
    private BottomBarActivity activity;
    private EventCategoriesFragment categories;

    /**
     * Events is the default tab, so the fragment in frame_container is the categories fragment. A
     * pager adapter with at least one page means the sections have loaded.
     */
    private void start() {
        activity = launch(BottomBarActivity.class, new Intent());
        categories = (EventCategoriesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        waitFor("the sections", () -> categories.pagerView.getAdapter() != null && categories.pagerView.getAdapter().getCount() > 0);
    }

    /**
     * Asks the pager's adapter for the item at the current position; the tests read that page's
     * recyclerView and adapter as the list shown on screen.
     */
    private EventListFragment page() {
        return (EventListFragment) ((FragmentStatePagerAdapter) categories.pagerView.getAdapter()).getItem(categories.pagerView.getCurrentItem());
    }

    /**
     * A row exists only after the RecyclerView binds and lays it out, which can lag behind the
     * data, so this waits before reading. The id lookup returns null if the row lacks that view.
     */
    private static View row(RecyclerView list, int position, int id) {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void sectionsBecomeTabsWithTheirEventsInListOrGrid() {
        start();
        // Three sections plus a trailing All tab give four; the Music page shows 2 of the 5
        // events.
        assertEquals(4, categories.tabLayout.getTabCount());
        assertEquals("Music|Sports|Food|All", String.join("|", categories.categoryNames));
        assertEquals("Harbour Jazz Night", ((TextView) row(page().recyclerView, 0, R.id.eventNameTextView)).getText().toString());
        assertEquals(2, page().adapter.getItemCount());
        assertEquals(5, categories.allEvents.size());
        assertTrue(page().recyclerView.getLayoutManager() instanceof LinearLayoutManager);

        MenuItem grid = toolbar().getMenu().findItem(R.id.gridToggle);
        // Calls the handler directly, as a toolbar tap would; idling lets the page swap to a
        // GridLayoutManager and refresh the menu.
        activity.onOptionsItemSelected(grid);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isGridView());
        assertTrue(page().recyclerView.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(toolbar().getMenu().findItem(R.id.listToggle).isVisible());
    }

    @Test
    public void aFailedLoadShowsItsMessage() {
        // Stopping the server before launch makes the first load fail; the sections layout is then
        // INVISIBLE, not GONE.
        server.stop();
        activity = launch(BottomBarActivity.class, new Intent());
        categories = (EventCategoriesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        waitFor("the error", () -> categories.errorTextView.getVisibility() == View.VISIBLE);
        assertEquals("Oops! Something went wrong. Please pull to refresh.", categories.errorTextView.getText().toString());
        assertEquals(View.INVISIBLE, categories.categoriesLayout.getVisibility());
    }

    @Test
    public void searchFiltersTheAllListAndCollapsingReturnsToCategories() {
        start();
        MenuItem search = toolbar().getMenu().findItem(R.id.search);
        // Expanding search swaps the sections for the all-events list.
        search.expandActionView();
        SearchView searchView = (SearchView) search.getActionView();
        assertEquals(View.VISIBLE, categories.allEventsRecyclerView.getVisibility());

        // Filtering runs on each text change without a submit, and case is ignored: JAZZ matches
        // Harbour Jazz Night.
        searchView.setQuery("JAZZ", false);
        assertEquals(1, categories.eventListAdapter.getItemCount());
        assertEquals("Harbour Jazz Night", ((TextView) row(categories.allEventsRecyclerView, 0, R.id.eventNameTextView)).getText().toString());

        // An empty result reuses errorTextView with the no-match message.
        searchView.setQuery("opera", false);
        assertEquals(0, categories.eventListAdapter.getItemCount());
        assertEquals(View.VISIBLE, categories.errorTextView.getVisibility());
        assertEquals("There are no matches for your search criteria.", categories.errorTextView.getText().toString());

        // An empty query restores all 5 events; collapsing search then hides the list again and
        // brings the sections back.
        searchView.setQuery("", false);
        assertEquals(5, categories.eventListAdapter.getItemCount());
        search.collapseActionView();
        assertEquals(View.VISIBLE, categories.categoriesLayout.getVisibility());
        assertEquals(View.INVISIBLE, categories.allEventsRecyclerView.getVisibility());
    }

    @Test
    public void favouriteWhileSignedOutLeadsToSettings() {
        start();
        row(page().recyclerView, 0, R.id.favouriteImageView).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's positive button moves the bar to the Settings tab; nothing is saved for a
        // user who is not signed in.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.settings_tab, ((BottomNavigationView) activity.findViewById(R.id.navigation)).getSelectedItemId());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof SettingsFragment);
        assertTrue(favourites("ann,lee@mail,com").isEmpty());
    }

    @Test
    public void favouriteWhileSignedInAddsToTheUserAndAgainRemoves() {
        // The email is signed in with dots but read back under its comma form, as dotToComma
        // produces.
        signIn("ann.lee@mail.com", "Ann Lee");
        start();
        // The first tap stores a copy of the event's code, name, start date and poster; the poster
        // is saved as a full URL, so only its path end is compared.
        row(page().recyclerView, 0, R.id.favouriteImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<EventInfo> saved = favourites("ann,lee@mail,com");
        assertEquals(1, saved.size());
        assertEquals("EV001", saved.get(0).getEventCode());
        assertEquals("Harbour Jazz Night", saved.get(0).getEventName());
        assertEquals("2027-01-22", saved.get(0).getEventStartDate());
        assertTrue(saved.get(0).getEventPosterUrl().endsWith("/images/poster.png"));
        // The heart changes after the store reports back, so the test waits instead of checking at
        // once.
        waitFor("the filled heart", () -> heart() == R.mipmap.heart_filled);

        // A second tap on the same row removes the favourite and returns the outline heart.
        row(page().recyclerView, 0, R.id.favouriteImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(favourites("ann,lee@mail,com").isEmpty());
        waitFor("the outline heart", () -> heart() == R.mipmap.heart_outline);
    }

    @Test
    public void anUnreadableDateShowsAsGivenAndTheCardsTintNoOtherIcon() {
        // Event 1's start date cannot be parsed, so its row shows the text exactly as received.
        server.data.getAsJsonArray("events").get(1).getAsJsonObject().addProperty("eventStartDate", "TBA");
        start();
        RecyclerView list = page().recyclerView;
        // The background switches to CENTER_CROP once the poster's colours are applied, which
        // marks row 0 as fully drawn before the icons are checked.
        waitFor("the poster colours", () -> ((ImageView) row(list, 0, R.id.listItemBackground)).getScaleType() == ImageView.ScaleType.CENTER_CROP);
        assertEquals("TBA", ((TextView) row(list, 1, R.id.eventDate)).getText().toString());
        // Other screens, such as the details screen's share button, draw these icons untinted.
        Resources resources = activity.getResources();
        for (int icon : new int[]{R.mipmap.heart_outline, R.mipmap.share_black}) {
            Drawable untinted = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, icon));
            // sameAs compares pixels: the icon loaded from resources must match a fresh decode, so
            // tinting on a card never reaches the drawable other screens load.
            assertTrue(drawn(resources.getDrawable(icon)).sameAs(drawn(untinted)));
        }
    }

    @Test
    public void aFavouriteWhosePosterFailsStillShowsItsHeart() {
        // Pointing the first poster at a missing image shows that the heart's update does not
        // depend on the poster loading.
        server.data.getAsJsonArray("events").get(0).getAsJsonObject().addProperty("eventPoster", "/images/missing.png");
        signIn("ann.lee@mail.com", "Ann Lee");
        start();
        row(page().recyclerView, 0, R.id.favouriteImageView).performClick();
        waitFor("the filled heart", () -> heart() == R.mipmap.heart_filled);
    }

    @Test
    public void aTapWhileTheListChangesIsIgnored() {
        start();
        // The view is taken before the list is filtered. After filter("") its row is being
        // rebound, so the click is ignored and no activity starts.
        View share = row(page().recyclerView, 0, R.id.shareImageView);
        page().adapter.filter("");
        share.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Draws the drawable at its intrinsic size onto a fresh bitmap so two drawables can be
     * compared pixel by pixel; a drawable with no intrinsic size would make createBitmap throw.
     */
    private static Bitmap drawn(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void shareStartsASendIntentWithTheEventLink() {
        start();
        // Row 1 is the second event, EV002, Steelpan Sunday.
        row(page().recyclerView, 1, R.id.shareImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Come see Steelpan Sunday on Event Finder!"));
        // The link carries happy=EV002 percent-encoded, so the event code travels inside one query
        // value.
        assertTrue(text, text.contains("happy%3DEV002"));
        assertEquals("android_event_shared", last().name);
        assertEquals("EV002", last().params.getString("eventCode"));
    }

    private Toolbar toolbar() {
        return activity.findViewById(R.id.toolbar);
    }

    /**
     * Returns the resource id the heart's drawable was created from, or 0 while the row has no
     * drawable, so the result can be compared with the heart ids.
     */
    private int heart() {
        Drawable drawable = ((ImageView) row(page().recyclerView, 0, R.id.favouriteImageView)).getDrawable();
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Returns the most recent analytics event; at least one must have been logged.
     */
    private FirebaseAnalytics.Event last() {
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(activity).events;
        return events.get(events.size() - 1);
    }
}
