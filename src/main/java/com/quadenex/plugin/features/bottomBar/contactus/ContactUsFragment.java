/*
 * Contact tab with seven text views, each opening one outside channel: website, email, Instagram,
 * Facebook, Twitter, sharing the app or rating it. Each handler just passes the fragment's context
 * to the matching static helper on ContactUsActivity. ContactUsFragment_ViewBinding fills the
 * fields and attaches the click listeners that call these methods.
 */
package com.quadenex.plugin.features.bottomBar.contactus;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quadenex.plugin.R;
import com.quadenex.plugin.features.ContactUsActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class ContactUsFragment extends Fragment {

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

    @OnClick(R.id.contactUsWebsiteTextView)
    void websiteClick() {
        // requireContext throws IllegalStateException if the fragment is not attached to a context
        // at the time of the click.
        ContactUsActivity.openWebsite(requireContext());
    }

    @OnClick(R.id.contactUsEmailTextView)
    void emailClick() {
        ContactUsActivity.sendEmail(requireContext());
    }

    @OnClick(R.id.contactUsIgTextView)
    void instagramClick() {
        ContactUsActivity.openInstagram(requireContext());
    }

    @OnClick(R.id.contactUsFbTextView)
    void facebookClick() {
        ContactUsActivity.openFacebook(requireContext());
    }

    @OnClick(R.id.contactUsShareTextView)
    void shareClick(){
        ContactUsActivity.shareApp(requireContext());
    }

    @OnClick(R.id.contactUsTwitterTextView)
    void twitterClick(){
        ContactUsActivity.openTwitter(requireContext());
    }

    @OnClick(R.id.contactUsRateTextView)
    void rateUsClick(){
        ContactUsActivity.rateApp(requireContext());
    }
}
