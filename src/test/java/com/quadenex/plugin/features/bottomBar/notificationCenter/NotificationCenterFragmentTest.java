/*
 * Checks the notifications tab of BottomBarActivity against the local API server in three cases: a
 * full list whose tap opens the named event, an empty list, and a failed load. Each test sets up
 * the server's state before open() launches the activity, so the fragment's first request already
 * sees it.
 */
package com.quadenex.plugin.features.bottomBar.notificationCenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.google.gson.JsonArray;
import com.quadenex.plugin.AppHarness;
import com.quadenex.plugin.R;
import com.quadenex.plugin.features.bottomBar.BottomBarActivity;
import com.quadenex.plugin.features.eventsdetail.EventDetailsActivity;

import org.junit.Test;

public class NotificationCenterFragmentTest extends AppHarness {
    /**
     * Set by open() so that tests can read the intents the activity starts.
     */
    private BottomBarActivity activity;

    private NotificationCenterFragment open() {
        activity = launch(BottomBarActivity.class, new Intent());
        return tab(activity, R.id.notifications_tab);
    }

    @Test
    public void notificationsAreListedAndATapOpensThatEvent() {
        NotificationCenterFragment fragment = open();
        // Waits until the list has bound rows up to position 1.
        waitFor("the notifications", () -> fragment.notificationRecyclerView.findViewHolderForAdapterPosition(1) != null);
        View first = fragment.notificationRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Harbour Jazz Night", ((TextView) first.findViewById(R.id.notificationEventTitleTextView)).getText().toString());
        assertEquals("Harbour Jazz Night has a new band.", ((TextView) first.findViewById(R.id.notificationTextView)).getText().toString());
        ImageView poster = first.findViewById(R.id.notificationPosterImageView);
        // The poster arrives after the row is bound, so the check waits for the drawable the
        // adapter sets once the image has loaded.
        waitFor("the poster", () -> poster.getDrawable() instanceof RoundedBitmapDrawable);

        first.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("EV001", details.getStringExtra("EVENTCODE"));
    }

    @Test
    public void noNotificationsShowTheEmptyMessage() {
        // Replaces the notifications before launch. The server builds each answer from its data at
        // request time, so the fragment receives an empty list.
        server.data.add("notifications", new JsonArray());
        NotificationCenterFragment fragment = open();
        waitFor("the empty message", () -> fragment.errorText.getVisibility() == View.VISIBLE);
        assertEquals("There are no available notifications at this time.", fragment.errorText.getText().toString());
        assertEquals(View.GONE, fragment.notificationRecyclerView.getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheError() {
        // With the server stopped, the request fails, which shows both the error text and the
        // error image.
        server.stop();
        NotificationCenterFragment fragment = open();
        waitFor("the error", () -> fragment.errorText.getVisibility() == View.VISIBLE);
        assertEquals("Oops! Something went wrong.", fragment.errorText.getText().toString());
        assertEquals(View.VISIBLE, fragment.errorImageView.getVisibility());
    }
}
