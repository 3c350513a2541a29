/*
 * Shows a fixed blog page in a web view with JavaScript enabled, and keeps a loading screen over
 * it until the first page becomes visible. newInstance runs dependency injection before returning
 * the fragment. onCreateView binds the views, builds a 1.9-second fade animation and passes the
 * loading screen and the animation to BlogWebViewClient. That client starts the fade when a page
 * commits and sends link taps to a custom tab. The loading screen is hidden only by the animation
 * listener, when the fade ends.
 */
package com.quadenex.plugin.features.bottomBar.blogTab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadenex.plugin.R;
import com.quadenex.plugin.common.PlugInApplication;
import com.quadenex.plugin.common.widgets.LoadingScreen;
import com.quadenex.plugin.features.eventsdetail.eventfragments.component.EventFragmentComponent;
import com.quadenex.plugin.features.eventsdetail.eventfragments.component.EventFragmentModule;

public class BlogFragment extends Fragment {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.eventDetailsLoadingScreen)
    LoadingScreen loadingScreen;

    private AlphaAnimation fadeAnimation;

    /**
     * Injection happens on the new instance right here, so whatever the event-fragment component
     * supplies is already set before the system calls onCreateView.
     */
    public static BlogFragment newInstance() {
        BlogFragment fragment = new BlogFragment();
        EventFragmentComponent.builder()
                .eventFragmentModule(new EventFragmentModule())
                .appComponent(PlugInApplication.getInstance().getComponent())
                .build()
                .injectBlogFragment(fragment);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blog, container, false);
        ButterKnife.bind(this, view);

        // Fades from fully opaque to transparent over 1900 ms. On start it calls the loading
        // screen's own fadeOut, and on end it sets the screen to GONE so it stops covering the web
        // view and takes no layout space.
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(1900);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                loadingScreen.fadeOut();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loadingScreen.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //not used
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The client gets this same animation object, so the fade starts only when the web view
        // reports committed page content, not when loading begins.
        BlogWebViewClient webViewClient = new BlogWebViewClient(getActivity(), loadingScreen, fadeAnimation);
        webView.setWebViewClient(webViewClient);
        // The URL is loaded only after the client has been set, so the commit callback for this
        // first page reaches BlogWebViewClient.
        webView.loadUrl("https://events-blog.example/blog/");
        return view;
    }
}
