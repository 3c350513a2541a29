/*
 * Hosts the "My Events" list. onCreateView binds views, injects the presenter through the DI
 * component, attaches a linear MyEventsListAdapter and, only when a Firebase user is signed in,
 * asks the presenter to load events. The view callbacks showEvents, showError, notifyItemRemoved
 * and onEventDeleted update the adapter and switch the error layout between shown and hidden. Row
 * taps arrive through the MyEventsActions methods, and a favourite tap is turned into
 * presenter.removeEvent. filterEvents, searchEvents and setGridMode are called from outside and do
 * nothing to the adapter until onCreateView has created it.
 */
package com.quadenex.plugin.features.bottomBar.myevents;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.event.model.EventInfo;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.quadenex.plugin.R;
import com.quadenex.plugin.common.DeepLinkSharer;
import com.quadenex.plugin.common.PlugInApplication;
import com.quadenex.plugin.features.bottomBar.eventslist.EventListAdapter;
import com.quadenex.plugin.features.bottomBar.myevents.injection.MyEventsComponentImpl;
import com.quadenex.plugin.features.bottomBar.myevents.injection.MyEventsModule;
import com.quadenex.plugin.features.eventsdetail.EventDetailsActivity;

import java.util.List;

public class MyEventsFragment extends Fragment implements MyEventsActions, MyEventsView {

    MyEventsListAdapter adapter;
    /**
     * Built by startListTransition and started by showEvents; it stays null until onCreateView has
     * run.
     */
    AlphaAnimation fadeAnimation;
    /**
     * Linear by default; setGridMode swaps in a new manager each time the mode changes.
     */
    RecyclerView.LayoutManager layoutManager;
    FirebaseUser currentUser;
    private FirebaseAuth auth;
    @BindView(R.id.myEventsRecyclerViewiew)
    RecyclerView recyclerView;
    @BindView(R.id.errorLinearLayout)
    LinearLayout errorLinearLayout;

    /**
     * Filled by the DI component's inject call in onCreateView, which must run before any
     * presenter call.
     */
    MyEventsPresenter presenter;

    public static MyEventsFragment newInstance() {
        return new MyEventsFragment();
    }

    /**
     * Only prepares the fade and does not start it. Once started, the error layout fades out over
     * 300 ms and is hidden, then the list fades in over 600 ms and is made visible when that ends.
     */
    private void startListTransition() {
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(300);

        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                errorLinearLayout.setVisibility(View.GONE);

                AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                fadeInAnimation.setDuration(600);
                fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


                recyclerView.startAnimation(fadeInAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Filters the rows and shows the error layout when nothing matches. For example, the query
     * "xyz" against names that lack it leaves zero rows, so the error layout appears.
     */
    public void filterEvents(String query) {

        if (adapter != null) {
            adapter.filter(query);
            if (adapter.isFilteredEmpty()) {
                errorLinearLayout.setVisibility(View.VISIBLE);
            } else {
                errorLinearLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the same filter as filterEvents but leaves the error layout's visibility as it was.
     */
    public void searchEvents(String query) {
        if (adapter != null) {
            adapter.filter(query);
        }
    }

    /**
     * With no adapter yet, the current layoutManager is still applied to the list if the view
     * exists.
     */
    public void setGridMode(boolean settingToGrid) {

        if (adapter != null) {
            int viewType;
            if (settingToGrid) {
                // Grid mode uses 2 columns.
                layoutManager = new GridLayoutManager(getContext(), 2);
                // The adapter recognizes only its own gridViewType 1 and listViewType 0 in
                // onCreateViewHolder, so these EventListAdapter constants must carry the same
                // values.
                viewType = EventListAdapter.gridViewType;
            } else {
                layoutManager = new LinearLayoutManager(getContext());
                viewType = EventListAdapter.listViewType;
            }
            // setViewType calls notifyDataSetChanged, so every row is rebuilt with the matching
            // holder.
            adapter.setViewType(viewType);
        }

        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.invalidate();
        }

    }

    @Override
    public void shareEvent(String eventCode, String eventName, String eventPosterUrl, String eventStartDate) {
        DeepLinkSharer.shareEventLink(getContext(), getActivity(), eventCode, eventName, eventPosterUrl, eventStartDate);
    }

    @Override
    public void onEventDeleted() {
        Toast.makeText(getContext(), "Your event has been removed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openEventDetails(String eventCode) {
        Intent intent = new Intent(getActivity(), EventDetailsActivity.class);
        intent.putExtra("EVENTCODE", eventCode);
        startActivity(intent);
    }

    @Override
    public void toggleFavourite(String eventCode) {
        // Only asks the presenter to remove the event. The row disappears later, when
        // notifyItemRemoved is called with its position.
        presenter.removeEvent(eventCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        getActivity().setTitle("My Events");

        // Initialize view
        View view = inflater.inflate(R.layout.fragment_my_events, container, false);
        // Must run before recyclerView or errorLinearLayout are touched below, because it assigns
        // those fields.
        ButterKnife.bind(this, view);


        // Initialize DI components
        MyEventsComponentImpl.builder()
                .setModule(new MyEventsModule(this))
                .setCommonComponent(PlugInApplication.getInstance().getComponent())
                .build()
                .inject(this);

        // Used only to read the current user below.
        auth = FirebaseAuth.getInstance();

        // The fragment is the adapter's listener, so row taps come back through the
        // MyEventsActions methods.
        adapter = new MyEventsListAdapter(getContext(), this);
        layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Prepared before loading so that showEvents has an animation to start when results
        // arrive.
        startListTransition();

        currentUser = auth.getCurrentUser();
        // With no signed-in user, nothing is loaded, the adapter stays empty and the error layout
        // keeps the visibility set in the layout.
        if (currentUser != null) {
            presenter.loadEvents();
        }

        return view;
    }

    @Override
    public void showEvents(List<EventInfo> eventInfoList) {
        // Replaces both adapter lists, which drops any active filter.
        adapter.setEvents(eventInfoList);
        if (adapter.isResultEmpty()) {
            errorLinearLayout.setVisibility(View.VISIBLE);
        } else {
            // With results present, the error layout fades out and the list then fades in, through
            // startListTransition's listeners.
            errorLinearLayout.startAnimation(fadeAnimation);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void notifyItemRemoved(int position) {
        // The adapter ignores a position past its last row. The error layout is shown once the
        // last row is gone, with no fade.
        adapter.removeItem(position);
        if (adapter.isResultEmpty()) {
            errorLinearLayout.setVisibility(View.VISIBLE);
        }

    }
}
