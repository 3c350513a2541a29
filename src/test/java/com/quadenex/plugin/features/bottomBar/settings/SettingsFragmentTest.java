/*
 * Exercises the settings tab of BottomBarActivity. It covers the notification switch and its saved
 * flag, the screen after the activity is recreated, Google sign-in and sign-out through
 * onActivityResult, the Facebook and contact buttons, and the two event links with the analytics
 * events they log. Sign-in results go straight to the fragment's onActivityResult as a built
 * intent, so no sign-in screen is involved. The main looper is then idled so that the work the
 * result starts completes before the checks.
 */
package com.quadenex.plugin.features.bottomBar.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.quadenex.plugin.AppHarness;
import com.quadenex.plugin.R;
import com.quadenex.plugin.features.ContactUsActivity;
import com.quadenex.plugin.features.bottomBar.BottomBarActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SettingsFragmentTest extends AppHarness {
    private BottomBarActivity activity;

    private SettingsFragment open() {
        activity = launch(BottomBarActivity.class, new Intent());
        return tab(activity, R.id.settings_tab);
    }

    /** What Google Play services returns to the sign-in request. */
    private static Intent googleResult(String email, String name) throws Exception {
        // The tokenId comes from idToken for the same email and name as the account fields, so the
        // account and its token describe one user.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"1234\",\"tokenId\":\"" + idToken(email, name)
                + "\",\"email\":\"" + email + "\",\"displayName\":\"" + name + "\",\"expirationTime\":4102444800,"
                + "\"obfuscatedIdentifier\":\"abcd\",\"grantedScopes\":[]}");
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    @Test
    public void theSwitchSavesAndClearsTheFlag() {
        SettingsFragment fragment = open();
        // The switch starts checked, and each change writes the flag at once: unchecking clears
        // isGlobalSet and checking sets it again.
        assertTrue(fragment.notificationSwitch.isChecked());
        fragment.notificationSwitch.setChecked(false);
        assertFalse(fragment.preferences.isGlobalSet());
        fragment.notificationSwitch.setChecked(true);
        assertTrue(fragment.preferences.isGlobalSet());
    }

    @Test
    public void theScreenWorksAfterTheSystemRecreatesIt() {
        // Builds the activity by hand so that the same controller can recreate it. The settings
        // tab is opened first so that it is the one rebuilt, and a fresh fragment is fetched
        // afterwards, because the old one belonged to the destroyed activity.
        ActivityController<BottomBarActivity> controller = Robolectric.buildActivity(BottomBarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BottomBarActivity.class)).setup();
        tab(controller.get(), R.id.settings_tab);
        controller.recreate();
        SettingsFragment fragment = tab(controller.get(), R.id.settings_tab);
        assertTrue(fragment.notificationSwitch.isChecked());
    }

    @Test
    public void googleSignInSavesTheUserUnderTheDotlessKeyAndShowsThem() throws Exception {
        SettingsFragment fragment = open();
        assertEquals(View.VISIBLE, fragment.googleSignInButton.getVisibility());
        assertEquals(View.GONE, fragment.personalisedLinearLayout.getVisibility());

        // Feeds the result to onActivityResult with request code 9001, skipping any sign-in
        // screen. Idling lets the sign-in and the UI update it triggers finish before the checks
        // run.
        fragment.onActivityResult(9001, Activity.RESULT_OK, googleResult("ann.lee@mail.com", "Ann Lee"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ann.lee@mail.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // The preferences keep the dotless form, ann,lee@mail,com, which is the same key the
        // favourites tab reads under users.
        assertEquals("ann,lee@mail,com", fragment.preferences.getUserEmail());
        assertEquals("Ann Lee", fragment.preferences.getUserName());
        assertEquals("http://127.0.0.1:8765/images/logo.png", fragment.preferences.getUserPhotoUrl());
        assertEquals("Welcome Ann Lee", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, fragment.personalisedLinearLayout.getVisibility());
        assertEquals("Ann Lee", fragment.userNameTextView.getText().toString());
        assertEquals(View.GONE, fragment.googleSignInButton.getVisibility());
        assertEquals(View.VISIBLE, fragment.signOutButton.getVisibility());

        // Sign-out takes effect without idling. The Firebase user and the stored email are
        // cleared, and both sign-in buttons come back.
        fragment.signOutButton.performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("", fragment.preferences.getUserEmail());
        assertEquals(View.GONE, fragment.personalisedLinearLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.googleSignInButton.getVisibility());
        assertEquals(View.VISIBLE, fragment.fbLoginButton.getVisibility());
        assertEquals(View.GONE, fragment.signOutButton.getVisibility());
    }

    @Test
    public void aFailedSignInChangesNothing() {
        SettingsFragment fragment = open();
        // A cancelled result carries only a failure status and no account, so nothing is stored
        // and the sign-in button stays visible.
        fragment.onActivityResult(9001, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(12501)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("", fragment.preferences.getUserEmail());
        assertEquals(View.GONE, fragment.personalisedLinearLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.googleSignInButton.getVisibility());
    }

    @Test
    public void signedOutTheFacebookButtonStartsFacebooksSignInScreen() {
        open().fbLoginButton.performClick();
        assertEquals(FacebookActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactUsAndTheEventLinksOpenTheirScreens() {
        SettingsFragment fragment = open();
        activity.findViewById(R.id.contactUsButton).performClick();
        assertEquals(ContactUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Idling between clicks runs the work the previous click posted, so each
        // getNextStartedActivity call returns the intent of the click just made.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.uploadEventButton).performClick();
        assertEquals("https://events.example/upload-an-event/", shadowOf(activity).getNextStartedActivity().getDataString());
        // Each link also logs an analytics event, and the names are matched exactly as the
        // fragment logs them.
        assertEquals("android_event_uploadAction", last().name);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.updateEventButton).performClick();
        assertEquals("https://events.example/update/", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("android_event_upateAction", last().name);
    }

    /**
     * Returns the most recently logged analytics event; if none was logged, get(-1) throws and
     * fails the test.
     */
    private FirebaseAnalytics.Event last() {
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(activity).events;
        return events.get(events.size() - 1);
    }
}
