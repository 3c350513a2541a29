/*
 * Drives the favourites tab of BottomBarActivity from start to finish. Two events saved under a
 * signed-in user's database node must appear in start-date order, filter through the toolbar
 * search, share a link, open the details screen, switch to a grid and then be removed one by one.
 * Each step waits for rows to be bound before touching them, because list binding and database
 * reads finish after the calls that start them.
 */
package com.quadenex.plugin.features.bottomBar.myevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.model.EventInfo;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.quadenex.plugin.AppHarness;
import com.quadenex.plugin.R;
import com.quadenex.plugin.features.bottomBar.BottomBarActivity;
import com.quadenex.plugin.features.eventsdetail.EventDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyEventsFragmentTest extends AppHarness {

    /**
     * push() stores the event under a newly generated child key, so each call adds a favourite
     * rather than replacing one; every event starts at 13:00:00.
     */
    private static void save(DatabaseReference user, String code, String name, String date, String poster) {
        EventInfo event = new EventInfo();
        event.setEventCode(code);
        event.setEventName(name);
        event.setEventStartDate(date);
        event.setEventStartTime("13:00:00");
        event.setEventPosterUrl("http://127.0.0.1:8765/images/" + poster);
        user.push().setValue(event);
    }

    /**
     * The holder is null until the row at position has been laid out, so every call here follows a
     * waitFor on that same position.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.eventNameTextView)).getText().toString();
    }

    @Test
    public void favouritesListInDateOrderFilterShareOpenAndRemove() {
        signIn("ann.lee@mail.com", "Ann Lee");
        // The node key is the email with each dot turned into a comma, since Realtime Database
        // keys can't contain '.'.
        DatabaseReference user = FirebaseDatabase.getInstance().getReference().child("users").child("ann,lee@mail,com");
        // EV004 is saved first yet is expected second: the list sorts by start date, not by
        // insertion, so 2027-01-10 comes before 2027-03-14.
        save(user, "EV004", "Cricket Twenty20 Final", "2027-03-14", "poster.png");
        // A poster with neither a dark vibrant nor a light muted swatch.
        save(user, "EV003", "Coastal 10K Run", "2027-01-10", "logo.png");

        BottomBarActivity activity = launch(BottomBarActivity.class, new Intent());
        MyEventsFragment fragment = tab(activity, R.id.favourites_tab);
        RecyclerView list = fragment.recyclerView;
        // The adapter count can reach two before row 1 is bound, so the wait needs both
        // conditions.
        waitFor("both favourites", () -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Coastal 10K Run", name(list, 0));
        assertEquals("Cricket Twenty20 Final", name(list, 1));
        waitFor("the list to fade in", () -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.errorLinearLayout.getVisibility());

        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        // Typing filters the list without submitting. "cricket" keeps only the Cricket event,
        // whatever the case, and "opera" matches nothing, which brings up the error layout as the
        // empty-result message.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("cricket", false);
        assertEquals(1, list.getAdapter().getItemCount());
        ((SearchView) search.getActionView()).setQuery("opera", false);
        assertEquals(View.VISIBLE, fragment.errorLinearLayout.getVisibility());
        ((SearchView) search.getActionView()).setQuery("", false);
        search.collapseActionView();
        waitFor("the list again", () -> list.findViewHolderForAdapterPosition(1) != null);

        // In date order, row 1 is EV004. Its share text carries the link's happy=EV004
        // percent-encoded, %3D being '=', which is the same parameter the details screen reads
        // from an opened link.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.shareImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("happy%3DEV004"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("EV003", details.getStringExtra("EVENTCODE"));

        // Calls the activity's menu handler directly with the toolbar's gridToggle item instead of
        // clicking it; idling then lets the list take its GridLayoutManager.
        activity.onOptionsItemSelected(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.gridToggle));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);

        waitFor("the grid rows", () -> list.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is still EV003. Removing it also deletes it from the database node, leaving only
        // EV004 there.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favouriteImageView).performClick();
        waitFor("one favourite", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Your event has been removed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, favourites("ann,lee@mail,com").size());
        assertEquals("EV004", favourites("ann,lee@mail,com").get(0).getEventCode());

        waitFor("the last row", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favouriteImageView).performClick();
        waitFor("the empty message", () -> fragment.errorLinearLayout.getVisibility() == View.VISIBLE);
        assertTrue(favourites("ann,lee@mail,com").isEmpty());
    }
}
