package com.quadenex.plugin.features.bottomBar.contactus;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The fields and click handlers are wired up by ContactUsFragment_ViewBinding.
 */
public class ContactUsFragment extends Fragment {

    @BindView
    TextView contactUsWebsiteTextView;

    @BindView
    TextView contactUsEmailTextView;

    @BindView
    TextView contactUsFbTextView;

    @BindView
    TextView contactUsIgTextView;

    @BindView
    TextView contactUsTwitterTextView;

    @BindView
    TextView contactUsShareTextView;

    @BindView
    TextView contactUsRateTextView;

    @OnClick
    void websiteClick() {
        throw null;
    }

    @OnClick
    void emailClick() {
        throw null;
    }

    @OnClick
    void instagramClick() {
        throw null;
    }

    @OnClick
    void facebookClick() {
        throw null;
    }

    @OnClick
    void shareClick(){
        throw null;
    }

    @OnClick
    void twitterClick(){
        throw null;
    }

    @OnClick
    void rateUsClick(){
        throw null;
    }
}
