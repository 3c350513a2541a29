/*
 * Checks that each contact row, when clicked, starts exactly one intent with the expected action
 * and data, and that share wraps its SEND intent as a chooser does.
 */
package com.quadenex.plugin.features;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quadenex.plugin.AppHarness;
import com.quadenex.plugin.R;

import org.junit.Test;

public class ContactUsActivityTest extends AppHarness {

    @Test
    public void eachActionStartsItsIntent() {
        ContactUsActivity activity = launch(ContactUsActivity.class, new Intent());
        // Each row holds the view id to click, the action expected on the started intent and its
        // exact data string.
        Object[][] actions = {
                {R.id.contactUsWebsiteTextView, Intent.ACTION_VIEW, "https://events.example/"},
                {R.id.contactUsEmailTextView, Intent.ACTION_SENDTO, "mailto:hello@events.example"},
                {R.id.contactUsIgTextView, Intent.ACTION_VIEW, "http://instagram.com/_u/example_events"},
                {R.id.contactUsFbTextView, Intent.ACTION_VIEW, "https://www.facebook.com/example_events"},
                {R.id.contactUsTwitterTextView, Intent.ACTION_VIEW, "https://twitter.com/example_events"},
                {R.id.contactUsRateTextView, Intent.ACTION_VIEW, "market://details?id=com.quadenex.plugin"}};
        for (Object[] action : actions) {
            activity.findViewById((Integer) action[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked only
            // against the intent it started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(action[1], started.getAction());
            assertEquals(action[2], started.getDataString());
            // Drains anything the click posted to the main looper before the next row is clicked.
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(R.id.contactUsShareTextView).performClick();
        // The started intent is the wrapper; the SEND intent with the share text sits inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Find events near you: https://play.google.com/store/apps/details?id=com.quadenex.plugin",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
