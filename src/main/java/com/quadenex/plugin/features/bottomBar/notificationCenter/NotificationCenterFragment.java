/*
 * Shows the notification list. onCreateView binds the views, builds a component that injects the
 * presenter, starts loading, and sets up the adapter and a fade animation. The presenter answers
 * through showNotifications, showEmpty or showError. Each of these fades out the loading screen
 * and chooses whether the list or the error views are visible. Tapping a row comes back through
 * onEventClick, which opens EventDetailsActivity for that event code.
 */
package com.quadenex.plugin.features.bottomBar.notificationCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.event.model.NotificationCenter;

import com.quadenex.plugin.R;
import com.quadenex.plugin.common.PlugInApplication;
import com.quadenex.plugin.common.widgets.LoadingScreen;
import com.quadenex.plugin.features.bottomBar.notificationCenter.di.DaggerNotificationCenterComponent;
import com.quadenex.plugin.features.bottomBar.notificationCenter.di.NotificationCenterComponent;
import com.quadenex.plugin.features.bottomBar.notificationCenter.di.NotificationCenterModule;
import com.quadenex.plugin.features.eventsdetail.EventDetailsActivity;

public class NotificationCenterFragment extends Fragment implements NotificationCenterView, NotificationCenterItemListener {

    NotificationCenterPresenter presenter;
    /**
     * Filled by ButterKnife.bind in onCreateView; these fields are null before then.
     */
    @BindView(R.id.notificationRecyclerView) RecyclerView notificationRecyclerView;
    @BindView(R.id.eventDetailsLoadingScreen) LoadingScreen loadingScreen;
    @BindView(R.id.errorImageView) ImageView errorImageView;
    @BindView(R.id.errorText) TextView errorText;

    LinearLayoutManager layoutManager;
    NotificationCenterListAdapter adapter;
    private AlphaAnimation fadeAnimation;

    @Override public void onEventClick(String eventCode) {
        // Built from getActivity(), so this needs the fragment to be attached when a row is
        // tapped.
        Intent i = new Intent(getActivity(), EventDetailsActivity.class);
        i.putExtra("EVENTCODE", eventCode);
        startActivity(i);
    }

    public NotificationCenterFragment() {
        // Required empty public constructor
    }

    public static NotificationCenterFragment newInstance(String param1, String param2) {
        NotificationCenterFragment fragment = new NotificationCenterFragment();
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_center, container, false);
        // Binding must come before injection and loading, because every view callback touches
        // these bound fields.
        ButterKnife.bind(this, view);

        NotificationCenterComponent component = DaggerNotificationCenterComponent
                .builder()
                .notificationCenterModule(new NotificationCenterModule(this))
                .applicationComponent(PlugInApplication.getInstance().getComponent())
                .build();

        component.inject(this);
        // The presenter delivers its result later on the main thread, so adapter and fadeAnimation
        // below are assigned by the time a show method runs.
        presenter.loadNotifications();

        layoutManager = new LinearLayoutManager(getContext());
        adapter = new NotificationCenterListAdapter(getContext(), this);
        notificationRecyclerView.setLayoutManager(layoutManager);
        notificationRecyclerView.setAdapter(adapter);

        // Fades alpha from 1 to 0 over 1900 ms. Starting it on the loading screen calls fadeOut at
        // the start and removes the screen from layout with GONE at the end.
        fadeAnimation =  new AlphaAnimation(1.0f, 0.0f);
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

            }
        });

        return view;
    }

    /**
     * The adapter copies the list into its own storage; only after that is the loading screen
     * faded and the list revealed.
     */
    @Override public void showNotifications(NotificationCenter notificationCenter) {
        adapter.setNotifications(notificationCenter.notifications());
        loadingScreen.startAnimation(fadeAnimation);
        notificationRecyclerView.setVisibility(View.VISIBLE);
        errorImageView.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
    }

    /**
     * Unlike showEmpty, this leaves errorText with whatever text it already holds.
     */
    @Override public void showError() {
        loadingScreen.startAnimation(fadeAnimation);
        notificationRecyclerView.setVisibility(View.GONE);
        errorImageView.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.VISIBLE);
    }

    @Override public void showEmpty() {
        loadingScreen.startAnimation(fadeAnimation);
        notificationRecyclerView.setVisibility(View.GONE);
        errorImageView.setVisibility(View.VISIBLE);
        errorText.setText("There are no available notifications at this time.");
        errorText.setVisibility(View.VISIBLE);
    }
}
