/*
 * Contact screen where each row starts one outgoing intent. ButterKnife binds the views and sends
 * each click to a handler, which calls a public static action that takes any Context. Most actions
 * go through view(), which wraps a URL in an ACTION_VIEW intent. Email uses a mailto SENDTO
 * intent, and sharing uses a plain-text chooser.
 */
package com.quadenex.plugin.features;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadenex.plugin.R;

/**
 * Ways to reach the team: each row starts its own intent. The actions are shared with
 * ContactUsFragment.
 */
public class ContactUsActivity extends AppCompatActivity {
    /**
     * These fields are not private because ButterKnife's binder assigns them directly. They are
     * bound after setContentView in onCreate, and this class never reads them.
     */
    @BindView(R.id.contactUsWebsiteTextView)
    TextView contactUsWebsiteTextView;
    @BindView(R.id.contactUsEmailTextView)
    TextView contactUsEmailTextView;
    @BindView(R.id.contactUsFbTextView)
    TextView contactUsFbTextView;
    @BindView(R.id.contactUsIgTextView)
    TextView contactUsIgTextView;
    @BindView(R.id.contactUsTwitterTextView)
    TextView contactUsTwitterTextView;
    @BindView(R.id.contactUsShareTextView)
    TextView contactUsShareTextView;
    @BindView(R.id.contactUsRateTextView)
    TextView contactUsRateTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        setTitle("Contact us");
    }

    @OnClick(R.id.contactUsWebsiteTextView)
    void websiteClick() {
        openWebsite(this);
    }

    @OnClick(R.id.contactUsEmailTextView)
    void emailClick() {
        sendEmail(this);
    }

    @OnClick(R.id.contactUsIgTextView)
    void instagramClick() {
        openInstagram(this);
    }

    @OnClick(R.id.contactUsFbTextView)
    void facebookClick() {
        openFacebook(this);
    }

    @OnClick(R.id.contactUsTwitterTextView)
    void twitterClick() {
        openTwitter(this);
    }

    @OnClick(R.id.contactUsShareTextView)
    void shareClick() {
        shareApp(this);
    }

    @OnClick(R.id.contactUsRateTextView)
    void rateUsClick() {
        rateApp(this);
    }

    public static void openWebsite(Context context) {
        view(context, "https://events.example/");
    }

    public static void sendEmail(Context context) {
        // The address comes from a string resource, not a literal. SENDTO with a mailto URI is
        // offered to mail apps rather than to every share target.
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.plugin_email))));
    }

    public static void openInstagram(Context context) {
        view(context, "http://instagram.com/_u/example_events");
    }

    public static void openFacebook(Context context) {
        view(context, "https://www.facebook.com/example_events");
    }

    public static void openTwitter(Context context) {
        view(context, "https://twitter.com/example_events");
    }

    public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The store link ends with the running package name, so a build with a different
        // application id shares a link to that id.
        share.putExtra(Intent.EXTRA_TEXT, "Find events near you: https://play.google.com/store/apps/details?id="
                + context.getPackageName());
        // createChooser shows the app picker every time, instead of letting a default app handle
        // the share silently.
        context.startActivity(Intent.createChooser(share, "Share the app"));
    }

    public static void rateApp(Context context) {
        view(context, "market://details?id=" + context.getPackageName());
    }

    /**
     * The common path for every link action: it parses the URL into an ACTION_VIEW intent and
     * starts it from the caller's context.
     */
    private static void view(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
