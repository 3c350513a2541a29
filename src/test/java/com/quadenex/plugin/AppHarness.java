/*
 * Base class for Robolectric UI tests that start the app's real activities. A fresh ApiServer
 * starts before each test. After the test, the main looper is drained, the server is stopped, the
 * Firebase user is signed out, and the users subtree of the database is removed. The static
 * helpers act as a user would: sign in, pick a bottom-bar tab, launch an activity, read stored
 * favourites, register a browser, and poll until a condition holds.
 */
package com.quadenex.plugin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import apiserver.ApiServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import android.util.Base64;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quadenex.plugin.common.DecimalSeparatorUtils;
import com.quadenex.plugin.common.PlugInApplication;
import com.quadenex.plugin.features.bottomBar.BottomBarActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app as the start does: the manifest's application, the stand-in API server on
 * 127.0.0.1, and activities launched by their intents.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppHarness {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The port is fixed, and idToken builds its picture URL from the same constant.
        server = new ApiServer(ApiServer.PORT);
    }

    @After
    public void stopServer() {
        // Lets ButterKnife's click debouncing, which is shared by all screens, enable clicks again.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        FirebaseAuth.getInstance().signOut();
        // The database is kept in the first test's files, so each test starts without favourites.
        FirebaseDatabase.getInstance().getReference().child("users").removeValue();
    }

    /** A Google ID token carrying the user's claims, as Google Play services hands it over. */
    protected static String idToken(String email, String name) {
        String claims = "{\"email\":\"" + email + "\",\"name\":\"" + name + "\",\"picture\":\"http://127.0.0.1:" + ApiServer.PORT + "/images/logo.png\"}";
        // Uses URL-safe Base64 with no padding and no line breaks. The token has the form
        // header.claims.signature, with the literal word signature as the third part.
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".signature";
    }

    /** Signs the user in and stores them as Settings does after a sign-in. */
    protected static void signIn(String email, String name) {
        // The email is converted with DecimalSeparatorUtils.dotToComma before it is saved, so code
        // that reads the stored user sees that form, not the raw address.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken(email, name), null));
        PlugInApplication.getInstance().getComponent().getUserPreferences()
                .saveUser(DecimalSeparatorUtils.dotToComma(email), name, "");
    }

    /** The events kept under users/<key>, read as the app reads them. */
    protected static List<app.event.model.EventInfo> favourites(String key) {
        List<app.event.model.EventInfo> events = new ArrayList<>();
        // Children are ordered by their eventStartDate string, so 2027-01-22 comes before
        // 2027-02-01.
        FirebaseDatabase.getInstance().getReference().child("users").child(key).orderByChild("eventStartDate")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        for (DataSnapshot child : snapshot.getChildren()) {
                            // Adds to the list captured from the enclosing method. onCancelled
                            // adds nothing, so an error leaves the list empty.
                            events.add(child.getValue(app.event.model.EventInfo.class));
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        // Idling the main looper lets the single-value callback run before the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    /** The given tab of the bottom bar, selected as a tap does. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(BottomBarActivity activity, int tabId) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(tabId);
        // Runs the pending fragment transaction so that findFragmentById finds the new tab's
        // fragment. The cast is unchecked, so the caller's T must match that tab's fragment class.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** A browser on the device, which the app asks for before it opens a link. */
    protected static void installBrowserFor(String url) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Registers a ResolveInfo for ACTION_VIEW on this exact URI, so the package manager
        // reports an app that can open it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setClass points the intent at the given activity and keeps its extras. setup() takes the
        // activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Runs the main looper, while the network and image threads work, until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Ten-second deadline checked every 20 ms. Each pass idles the main looper so callbacks
        // posted by background threads can run, then tests the condition.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interruption is rethrown as an unchecked exception, so waitFor needs no
                // throws clause.
                throw new IllegalStateException(e);
            }
        }
        // Reached only when the deadline passes with the condition still false. The message names
        // what was being waited for.
        fail("Timed out waiting for " + what);
    }
}
