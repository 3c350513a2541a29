/*
 * Finds the web view and the loading screen by id in the inflated layout and assigns them to
 * BlogFragment's fields. A missing id or a view of the wrong type throws, and the message names
 * the field. unbind is empty, so the fields keep their views.
 */
package com.quadenex.plugin.features.bottomBar.blogTab;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;
import com.quadenex.plugin.common.widgets.LoadingScreen;

public class BlogFragment_ViewBinding implements Unbinder {


    @UiThread
    public BlogFragment_ViewBinding(BlogFragment target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.loadingScreen = Utils.findRequiredViewAsType(source, R.id.eventDetailsLoadingScreen, "field 'loadingScreen'", LoadingScreen.class);
    }

    @Override
    public void unbind() {
    }
}
