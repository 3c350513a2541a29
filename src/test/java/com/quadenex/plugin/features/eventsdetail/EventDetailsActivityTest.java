/*
 * Tests EventDetailsActivity, which loads one event from the API server and builds one pager tab
 * for each section the event has. The event code comes from an EVENTCODE extra or from a link's
 * happy parameter. The helpers enforce the order the screen needs: open() waits for pages, page()
 * selects a tab and waits for its view, row() waits for a bound row, and next() idles the main
 * looper before taking the next started intent. Some tests change the server's data or the
 * connectivity state before launch, so the screen meets those changes on its first load.
 */
package com.quadenex.plugin.features.eventsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quadenex.plugin.AppHarness;
import com.quadenex.plugin.R;
import com.quadenex.plugin.features.eventsdetail.eventfragments.adapters.BoxOfficeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EventDetailsActivityTest extends AppHarness {

    /**
     * Returns only once the pager has pages, which means the event has loaded and its tabs are
     * built.
     */
    private EventDetailsActivity open(Intent intent) {
        EventDetailsActivity activity = launch(EventDetailsActivity.class, intent);
        waitFor("the event", () -> activity.pagerView.getAdapter().getCount() > 0);
        return activity;
    }

    /**
     * Collects the page titles in pager order, so that tests can compare the whole tab set as one
     * string.
     */
    private static List<String> tabs(EventDetailsActivity activity) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.pagerView.getAdapter().getCount(); i++) {
            titles.add(activity.pagerView.getAdapter().getPageTitle(i).toString());
        }
        return titles;
    }

    /** The page's view once the pager has built it. */
    private static View page(EventDetailsActivity activity, int position, int id) {
        activity.pagerView.setCurrentItem(position);
        // The view may not exist until the pager has built the selected page, so the lookup waits
        // for it.
        waitFor("page " + position, () -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent next(EventDetailsActivity activity) {
        // Idling first runs any work the last click posted, so an intent started from a posted
        // task is not missed.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void detailsByEventCodeShowTheTabsTheDataHas() {
        EventDetailsActivity jazz = open(new Intent().putExtra("EVENTCODE", "EV001"));
        // Tabs follow the data: EV001 gets all five, while EV002 gets only INFO, CONTACTS and
        // LOCATION, so a section the event lacks gets no tab.
        assertEquals("[INFO, CONTACTS, BOX OFFICES, LOCATION, FAQs]", tabs(jazz).toString());
        assertEquals("Harbour Jazz Night", jazz.collapsingToolbarLayout.getTitle().toString());

        EventDetailsActivity steelpan = open(new Intent().putExtra("EVENTCODE", "EV002"));
        assertEquals("[INFO, CONTACTS, LOCATION]", tabs(steelpan).toString());
    }

    @Test
    public void detailsByALinkCarryingHappyAndItsShare() {
        // A VIEW link with no extra works too: the code comes from the happy query parameter, here
        // EV003, and the share button builds a link back that carries the same parameter.
        EventDetailsActivity run = open(new Intent(Intent.ACTION_VIEW, Uri.parse("http://events.example?happy=EV003")));
        assertEquals("[INFO, CONTACTS, LOCATION, FAQs]", tabs(run).toString());
        assertEquals("Coastal 10K Run", run.collapsingToolbarLayout.getTitle().toString());

        run.shareFloatingButton.performClick();
        Intent share = next(run);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("happy%3DEV003"));
    }

    @Test
    public void anUnknownCodeShowsTheErrorAndCloses() {
        // The local server answers 404 for an unknown code. The screen then shows the generic
        // error toast and finishes, so the test waits for isFinishing rather than for pages.
        EventDetailsActivity activity = launch(EventDetailsActivity.class, new Intent().putExtra("EVENTCODE", "NOPE"));
        waitFor("the activity to close", activity::isFinishing);
        assertEquals("Oops! Something went wrong.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsNoInternetConnection() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the app treat itself as offline, so it shows the toast and
        // finishes without loading anything.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        EventDetailsActivity activity = launch(EventDetailsActivity.class, new Intent().putExtra("EVENTCODE", "EV001"));
        waitFor("the activity to close", activity::isFinishing);
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoTabShowsTicketsAndTheDateAddsToTheCalendar() {
        EventDetailsActivity activity = open(new Intent().putExtra("EVENTCODE", "EV004"));
        TableLayout tickets = (TableLayout) page(activity, 0, R.id.ticketTableView);
        // The ticket table has three rows. The currency appears in its own view rather than in the
        // prices, and the registration link is hidden for this event.
        assertEquals(3, tickets.getChildCount());
        assertEquals("Covered", ((TextView) ((TableRow) tickets.getChildAt(1)).getChildAt(1)).getText().toString());
        assertEquals("Grass", ((TextView) ((TableRow) tickets.getChildAt(2)).getChildAt(0)).getText().toString());
        assertEquals("$40.00", ((TextView) ((TableRow) tickets.getChildAt(2)).getChildAt(1)).getText().toString());
        assertEquals("TTD", ((TextView) activity.findViewById(R.id.currencyTextView)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.eventRegistrationUrlTextView).getVisibility());

        TextView date = activity.findViewById(R.id.eventDateAndTimeTextView);
        // The date and time sit on two lines, with the time in 12-hour form.
        assertEquals("14 Mar 2027\n1:00 PM", date.getText().toString());
        // The date opens the calendar's insert screen through ACTION_EDIT on Events.CONTENT_URI.
        // Because getLongExtra defaults to 0, the > 0 check only shows that a begin time was set.
        date.performClick();
        Intent calendar = next(activity);
        assertEquals(Intent.ACTION_EDIT, calendar.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.getData());
        assertEquals("Cricket Twenty20 Final", calendar.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Queen's Park Oval", calendar.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        assertTrue(calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) > 0);
    }

    @Test
    public void contactsListHostsFirstAndTheirTilesStartIntents() {
        // Set up before launch so that the website link has a browser to open it.
        installBrowserFor("http://bluenote.example");

        EventDetailsActivity activity = open(new Intent().putExtra("EVENTCODE", "EV001"));
        RecyclerView contacts = (RecyclerView) page(activity, 1, R.id.contactList);
        // Hosts are listed before the other contacts.
        assertEquals("Blue Note Collective", ((TextView) row(contacts, 0).findViewById(R.id.contactName)).getText().toString());
        assertEquals("Ann Lee", ((TextView) row(contacts, 1).findViewById(R.id.contactName)).getText().toString());

        row(contacts, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Blue Note Collective", ((TextView) dialog.findViewById(R.id.dialogName)).getText().toString());
        // Each pair holds a tile's id name and the data URI its tap should start. The ids are
        // resolved by name through getIdentifier, and the name serves as the assertion message, so
        // a failure reports which tile broke.
        String[][] tiles = {{"callTile", "tel:+18685550101"}, {"twitterTile", "https://twitter.com/bluenote"},
                {"fbTile", "https://www.facebook.com/bluenotecollective"}, {"instaTile", "http://instagram.com/bluenote"},
                {"websiteTile", "http://bluenote.example"}};
        for (String[] tile : tiles) {
            dialog.findViewById(activity.getResources().getIdentifier(tile[0], "id", activity.getPackageName())).performClick();
            assertEquals(tile[0], tile[1], next(activity).getDataString());
        }
        dialog.findViewById(R.id.emailTile).performClick();
        // The email tile starts a chooser. The mail intent sits inside it under EXTRA_INTENT, with
        // the address in EXTRA_EMAIL.
        Intent email = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hello@bluenote.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void boxOfficesMapAndFaqTabs() {
        EventDetailsActivity activity = open(new Intent().putExtra("EVENTCODE", "EV001"));
        RecyclerView boxOffices = (RecyclerView) page(activity, 2, R.id.boxOfficeGrid);
        assertEquals("City Box Office", ((TextView) row(boxOffices, 0).findViewById(R.id.boxOfficeName)).getText().toString());
        row(boxOffices, 0).findViewById(R.id.boxGridItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.callTile).performClick();
        assertEquals("tel:+18685550103", next(activity).getDataString());
        dialog.findViewById(R.id.mapTile).performClick();
        // The geo URI puts the coordinates in the path and repeats them with the name in q,
        // percent-encoded. For example, "10.6549, -61.511 (City Box Office)" becomes
        // 10.6549%2C%20-61.511%20(City%20Box%20Office).
        assertEquals("geo:10.6549,-61.511?q=10.6549%2C%20-61.511%20(City%20Box%20Office)", next(activity).getDataString());

        // The location page's tapMe view opens the venue the same way.
        page(activity, 3, R.id.tapMe).performClick();
        assertEquals("geo:10.6596,-61.5019?q=10.6596%2C%20-61.5019%20(Harbour%20Pavilion)", next(activity).getDataString());

        RecyclerView faqs = (RecyclerView) page(activity, 4, R.id.faqRecyclerView);
        assertEquals("Is parking available?", ((TextView) row(faqs, 0).findViewById(R.id.faqQuestion)).getText().toString());
        assertEquals("Children under 12 go free.", ((TextView) row(faqs, 1).findViewById(R.id.faqAnswer)).getText().toString());
    }

    @Test
    public void aBoxOfficeWithoutIconOrCoordinatesShowsNeither() {
        // Before launch, edits the second box office of the first event in the server's data,
        // removing boxOfficeImg and emptying the latitude. The test takes that event to be EV001,
        // whose answer is then built from the edited data.
        JsonObject kiosk = server.data.getAsJsonArray("events").get(0).getAsJsonObject().getAsJsonArray("boxoffices").get(1).getAsJsonObject();
        kiosk.remove("boxOfficeImg");
        kiosk.addProperty("boxOfficeLat", "");
        EventDetailsActivity activity = open(new Intent().putExtra("EVENTCODE", "EV001"));
        RecyclerView boxOffices = (RecyclerView) page(activity, 2, R.id.boxOfficeGrid);
        ImageView icon = row(boxOffices, 0).findViewById(R.id.boxOfficeImg);
        waitFor("the first icon", () -> icon.getDrawable() != null);
        // A recycled row bound to the kiosk drops the icon it showed.
        BoxOfficeAdapter adapter = (BoxOfficeAdapter) boxOffices.getAdapter();
        // Binds the holder showing row 0 to position 1, the kiosk, as recycling would. The icon
        // loaded for the first office must be cleared, not left behind.
        adapter.onBindViewHolder((BoxOfficeAdapter.BoxOfficeViewHolder) boxOffices.findViewHolderForAdapterPosition(0), 1);
        assertNull(icon.getDrawable());

        row(boxOffices, 1).findViewById(R.id.boxGridItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.callTile).getVisibility());
        // Without a latitude the dialog hides the map tile but keeps the call tile.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.mapTile).getVisibility());
    }

    @Test
    public void everyPageComesBackWhenTheSystemRecreatesTheScreen() {
        // Built by hand so that the controller can recreate the activity. Every page is visited
        // both before and after recreate(), and the FAQ page must still load its rows afterwards.
        ActivityController<EventDetailsActivity> controller = Robolectric.buildActivity(EventDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventDetailsActivity.class).putExtra("EVENTCODE", "EV001")).setup();
        waitFor("the event", () -> controller.get().pagerView.getAdapter().getCount() > 0);
        visitEachPageThenTheMiddle(controller.get());
        controller.recreate();
        EventDetailsActivity activity = controller.get();
        visitEachPageThenTheMiddle(activity);
        RecyclerView faqs = (RecyclerView) page(activity, 4, R.id.faqRecyclerView);
        assertEquals("Is parking available?", ((TextView) row(faqs, 0).findViewById(R.id.faqQuestion)).getText().toString());
    }

    private static void visitEachPageThenTheMiddle(EventDetailsActivity activity) {
        // Idles after each selection so the page gets built, and ends on page 2 so the saved state
        // has a middle page selected.
        for (int position : new int[]{0, 1, 2, 3, 4, 2}) {
            activity.pagerView.setCurrentItem(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void thePosterOpensItsViewAndATapClosesIt() {
        EventDetailsActivity activity = open(new Intent().putExtra("EVENTCODE", "EV001"));
        // The poster tap passes the image URL to ViewPosterActivity in the IMAGE_URL extra.
        activity.eventPoster.performClick();
        Intent poster = next(activity);
        assertEquals(ViewPosterActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/images/poster.png", poster.getStringExtra("IMAGE_URL"));

        // Launches the poster screen with the started intent itself. Once idled, the image has
        // loaded and the progress bar is hidden, and a tap on the layout finishes the screen.
        ViewPosterActivity view = launch(ViewPosterActivity.class, poster);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.progressBar.getVisibility());
        view.viewPosterLayout.performClick();
        assertTrue(view.isFinishing());
    }
}
