/*
 * Checks that registration, the global flag and the user profile are stored independently and
 * survive a fresh UserPreferencesImpl built over the same stores. The plain Application means no
 * app startup code has set any flag before a test begins.
 */
package com.quadenex.plugin.common.sharedpreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserPreferencesImplTest {

    /**
     * Each call builds a new object over the same plain and secure stores, so a second instance
     * reads only what was persisted, not any in-memory state.
     */
    private UserPreferences preferences() {
        Application app = RuntimeEnvironment.getApplication();
        return new UserPreferencesImpl(SharedPreferencesProvider.getSharedPreferences(app),
                SharedPreferencesProvider.getSecurePreferences(app));
    }

    @Test
    public void registrationSetsBothFlagsAndClearingGlobalKeepsTheFirst() {
        UserPreferences preferences = preferences();
        assertFalse(preferences.isInitialRegistered());
        assertFalse(preferences.isGlobalSet());

        // A single registration call sets both flags.
        preferences.saveRegistration("REGISTERED");
        assertTrue(preferences.isInitialRegistered());
        assertTrue(preferences.isGlobalSet());

        // Clearing global leaves the initial-registration flag alone; the fresh instance below
        // proves that this is stored and not only cached.
        preferences.clearGlobal();
        assertFalse(preferences.isGlobalSet());
        assertTrue(preferences().isInitialRegistered());
    }

    @Test
    public void userIsSavedAndClearedWithoutTouchingRegistration() {
        UserPreferences preferences = preferences();
        preferences.saveRegistration("REGISTERED");
        // The email is passed in the comma form that DecimalSeparatorUtils.dotToComma produces,
        // and it is read back unchanged.
        preferences.saveUser("ann,lee@mail,com", "Ann Lee", "http://127.0.0.1/ann.png");

        UserPreferences again = preferences();
        assertEquals("ann,lee@mail,com", again.getUserEmail());
        assertEquals("Ann Lee", again.getUserName());
        assertEquals("http://127.0.0.1/ann.png", again.getUserPhotoUrl());

        again.clearUser();
        // Cleared fields read back as empty strings, not null, and clearing the user keeps the
        // registration.
        assertEquals("", again.getUserEmail());
        assertEquals("", again.getUserName());
        assertEquals("", again.getUserPhotoUrl());
        assertTrue(again.isInitialRegistered());
    }
}
