/*
 * Web view client for the blog tab with two jobs. When page content first becomes visible, it
 * starts the shared fade animation on the loading screen. Every URL the web view would navigate to
 * is opened in a custom tab with a red toolbar instead, and Chrome is picked as the handler when
 * it is installed. The web view itself stays on the page it already shows.
 */
package com.quadenex.plugin.features.bottomBar.blogTab;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.browser.customtabs.CustomTabsIntent;

import com.quadenex.plugin.common.widgets.LoadingScreen;

import java.util.List;

public class BlogWebViewClient extends WebViewClient {
    private Activity activity = null;
    private AlphaAnimation fadeAnimation;

    private LoadingScreen loadingScreen;

    public BlogWebViewClient(Activity activity, LoadingScreen loadingScreen, AlphaAnimation fadeAnimation) {
        this.activity = activity;
        this.loadingScreen = loadingScreen;
        this.fadeAnimation = fadeAnimation;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        // Called when the new page's content is ready to be drawn, which is the point where the
        // loading cover should start fading.
        loadingScreen.startAnimation(fadeAnimation);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int colorInt = Color.parseColor("#B3061B");
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(colorInt);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setData(Uri.parse(url));
        // Asks the package manager which activities can handle this view intent. Chrome is pinned
        // only if it is among them; otherwise the intent has no package and the system picks the
        // handler.
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> resInfos =
                pm.queryIntentActivities(customTabsIntent.intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Prefer Chrome for the custom tab when it is installed
        for (ResolveInfo info : resInfos) {
            if (TextUtils.equals(info.activityInfo.packageName, "com.android.chrome")) {
                customTabsIntent.intent.setPackage("com.android.chrome");
            }
        }
        customTabsIntent.launchUrl(activity, Uri.parse(url));
        // Returning true stops the web view from loading the URL itself, so tapped links never
        // navigate inside the blog tab.
        return true;
    }
}
