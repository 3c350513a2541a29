/*
 * Runs the app once the way a device would and records its first screen for a person to inspect;
 * it asserts nothing beyond reaching that screen. The package manager supplies the launch intent,
 * so the manifest picks the activity, and the showAd extra turns on the promo path. After waitFor
 * sees the screen ready, the main looper is advanced in steps. The decor view is then laid out at
 * a fixed 1080 by 1920, describe prints its visible texts, and the same view is drawn into a PNG.
 */
package com.quadenex.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadenex.plugin.features.bottomBar.BottomBarActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: boots the app as Android does (the manifest's application, then the launcher
 * activity) against the stand-in API server, waits for the first screen to load, prints what it
 * shows and saves it as target/start.png. -DshowAd=true launches it as a notification tap does.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppHarness {

    @Test
    public void start() throws Exception {
        // Boolean.getBoolean is true only when the system property exists and equals "true"
        // ignoring case, so an absent property means a plain launch.
        boolean showAd = Boolean.getBoolean("showAd");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        launch.putExtra("showAd", showAd);
        BottomBarActivity activity = Robolectric.buildActivity(BottomBarActivity.class, launch).setup().get();
        // When showAd is false the second condition short-circuits to true, so only the event name
        // view is awaited.
        waitFor("the first screen", () -> activity.findViewById(R.id.eventNameTextView) != null
                && (!showAd || activity.findViewById(R.id.advertisementWidget).getVisibility() == View.VISIBLE));
        // Lets the banner slide in and the posters arrive; the banner stays for 5 s.
        for (int i = 0; i < 20; i++) {
            // Twenty 50 ms steps advance the main looper 1 s in all, well inside the banner's 5 s.
            // The real sleep gives work on other threads time to post back before the next step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        // Exact specs at the same size as the bitmap below make the drawn picture match the
        // laid-out view one to one.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder shown = new StringBuilder();
        describe(root, shown);
        System.out.println("First screen of " + activity.getClass().getSimpleName() + ":\n" + shown);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if the target folder is absent,
        // FileOutputStream throws and the test fails after printing.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
    /**
     * Walks the tree depth first in child order and appends each non-empty TextView text on its
     * own indented line; buttons count, since they are TextViews. A view that is not VISIBLE is
     * skipped along with its whole subtree.
     */
    private static void describe(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
