/*
 * Events tab screen with two ways to show events. One is category tabs in a ViewPager, with one
 * EventListFragment per category. The other is a flat RecyclerView holding the events of the "ALL"
 * category. onCreateView injects the presenter and analytics, sets up both adapters, the fade
 * animation and pull-to-refresh, then calls presenter.start(). The presenter reports back through
 * the EventListView methods: showSections, showLoadError, setEventChecked, showEventAdded and
 * showEventRemoved. Public methods let the host switch between the two views, filter by search and
 * set past-event mode. Favouriting goes through a Firebase sign-in check. Event clicks are logged
 * and open EventDetailsActivity.
 */
package com.quadenex.plugin.features.bottomBar.eventslist;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.event.model.EventInfo;
import app.event.model.EventCategory;
import app.event.model.EventsItem;
import app.event.model.Section;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.quadenex.plugin.R;
import com.quadenex.plugin.common.DeepLinkSharer;
import com.quadenex.plugin.common.PlugInApplication;
import com.quadenex.plugin.common.analytics.AnalyticsTracker;
import com.quadenex.plugin.common.widgets.LoadingScreen;
import com.quadenex.plugin.features.bottomBar.BottomBarActivity;
import com.quadenex.plugin.features.bottomBar.eventslist.di.DaggerEventListComponent;
import com.quadenex.plugin.features.bottomBar.eventslist.di.EventListModule;
import com.quadenex.plugin.features.bottomBar.settings.SettingsFragment;
import com.quadenex.plugin.features.eventsdetail.EventDetailsActivity;
import com.quadenex.plugin.features.model.CategoryPages;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EventCategoriesFragment extends Fragment implements EventListView, EventActions, EventListCallbacks {

    /**
     * Set in onCreateView and read by requireSignIn, so favourite callbacks must not arrive before
     * the view has been created.
     */
    private FirebaseAuth auth;

    @BindView(R.id.eventCategoriesPager)
    ViewPager pagerView;

    @BindView(R.id.eventCategoriesTabLayout)
    TabLayout tabLayout;

    @BindView(R.id.eventCategoriesLinearLayout)
    LinearLayout categoriesLayout;

    @BindView(R.id.allEventsRecyclerView)
    RecyclerView allEventsRecyclerView;

    @BindView(R.id.eventListLoadingScreen)
    LoadingScreen eventListLoadingScreen;

    @BindView(R.id.errorImageView)
    ImageView errorImageView;

    @BindView(R.id.errorText)
    TextView errorTextView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Null until onCreateView runs. setPastEventsEnabled checks for null, but hideLoading,
     * onResume and the page-callback methods assume it is already set.
     */
    CategoriesPagerAdapter pagerAdapter;

    /**
     * These three lists are replaced with new ones on every showSections call, so each refresh
     * builds its pages and the flat list from scratch.
     */
    List<Fragment> fragments;
    List<String> categoryNames;
    List<EventsItem> allEvents;

    @Inject
    AnalyticsTracker analytics;

    @Inject
    EventListPresenter presenter;

    RecyclerView.LayoutManager layoutManager;

    /**
     * Each category page created in showSections gets this value as its initial grid mode.
     */
    private boolean pastEventsEnabled;

    EventListAdapter eventListAdapter;

    private AlphaAnimation fadeAnimation;

    /**
     * Saves the event only when auth.getCurrentUser() is non-null. Otherwise it only prompts, and the save is
     * not repeated after signing in.
     */
    private void requireSignIn(final String code, final String name, final String posterUrl, final String date, final String time) {
        if(auth.getCurrentUser() == null){
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setTitle("Sign In");
            builder.setMessage(R.string.settings_dialog);

            builder.setPositiveButton("SETTINGS", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((BottomBarActivity) getActivity()).showFragment(SettingsFragment.newInstance(), "SettingsFragment");

                    // Also selects the settings item in the activity's bottom navigation, so the
                    // bar matches the SettingsFragment that was just shown.
                    BottomNavigationView navigation = getActivity().findViewById(R.id.navigation);
                    navigation.setSelectedItemId(R.id.settings_tab);
                }
            });

            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }else{
            // Passes all five fields of the event to the presenter, which performs the toggle.
            presenter.toggleEvent(code, name, posterUrl, date, time);
        }
    }

    public static EventCategoriesFragment newInstance() {
        return new EventCategoriesFragment();
    }

    /**
     * Pager adapter over a fragment list and a title list that setSections replaces together.
     * getItem returns the stored fragment instances, not new ones.
     */
    private static class CategoriesPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The two lists are kept index-aligned: the fragment and title for page i both sit at
         * position i.
         */
        private final List<Fragment> fragments = new ArrayList<>(0);
        private final List<String> pageTitles = new ArrayList<>(0);

        CategoriesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Clears both lists before adding, so a refresh replaces the tabs instead of appending to
         * them. CategoryPages must give pages and titles of equal length, or getPageTitle can
         * index past the end of the title list.
         */
        public void setSections(CategoryPages categoryPages) {
            fragments.clear();
            pageTitles.clear();
            fragments.addAll(categoryPages.getPages());
            pageTitles.addAll(categoryPages.getTitles());
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // If the fragment of an existing tab no longer exists, recreate all tabs.
            int index = fragments.indexOf(object);
            // Example: after a refresh swaps in new fragments, an old page is no longer found
            // (-1), so POSITION_NONE makes the ViewPager drop it and call getItem again. A
            // fragment that is still in the list keeps its current index.
            return index == -1 ? POSITION_NONE : index;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

    }

    /**
     * Logs the click first, then starts EventDetailsActivity with the code in the "EVENTCODE"
     * extra. The name is used only for analytics.
     */
    private void openEventDetails(String code, String name) {
        analytics.logEventClick(code, name);
        Intent intent = new Intent(getActivity(), EventDetailsActivity.class);
        intent.putExtra("EVENTCODE", code);
        startActivity(intent);
    }

    /**
     * Picks one of four layouts from the pair (showError, search). (true, true) hides the
     * categories and the pager and shows the error. (false, true) shows the pager and hides the
     * error. (true, false) hides the categories and shows the error. (false, false) shows the
     * categories and hides the error. Only the two search cases touch the pager.
     */
    private void updateErrorVisibility(boolean showError, boolean search) {
        if (showError && search) {
            categoriesLayout.setVisibility(View.INVISIBLE);
            pagerView.setVisibility(View.INVISIBLE);
            errorImageView.setVisibility(View.VISIBLE);
            errorTextView.setVisibility(View.VISIBLE);
        } else if (!showError && search) {
            pagerView.setVisibility(View.VISIBLE);
            errorImageView.setVisibility(View.GONE);
            errorTextView.setVisibility(View.GONE);
        } else if (showError && !search) {
            categoriesLayout.setVisibility(View.INVISIBLE);
            errorImageView.setVisibility(View.VISIBLE);
            errorTextView.setVisibility(View.VISIBLE);
        } else {
            categoriesLayout.setVisibility(View.VISIBLE);
            errorImageView.setVisibility(View.GONE);
            errorTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_event_categories, container, false);
        ButterKnife.bind(this, view);

        // Create the dependencies.
        DaggerEventListComponent.builder()
                .setModule(new EventListModule(this))
                .setAppComponent(PlugInApplication.getInstance().getComponent())
                .build()
                .inject(this);

        getActivity().setTitle("Events");

        // Uses the child fragment manager because the category pages are nested inside this
        // fragment.
        pagerAdapter = new CategoriesPagerAdapter(getChildFragmentManager());
        pagerView.setAdapter(pagerAdapter);

        auth = FirebaseAuth.getInstance();

        // Adapter for the flat all-events list that showAllEvents reveals. Its data comes from the
        // "ALL" category in showSections.
        eventListAdapter = new EventListAdapter(getContext(), this, EventListAdapter.listViewType);
        layoutManager = new LinearLayoutManager(getContext());
        allEventsRecyclerView.setLayoutManager(layoutManager);
        allEventsRecyclerView.setAdapter(eventListAdapter);

        // 1.9-second fade from opaque to transparent. At the start it calls the cover's fadeOut,
        // and at the end it sets the cover to GONE so the content underneath becomes reachable.
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(1900);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                eventListLoadingScreen.fadeOut();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                eventListLoadingScreen.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //not used
            }
        });

        // A pull restarts the presenter. The spinner is stopped later by showSections or
        // showLoadError.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.start());

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.plugInRed));

        // Starts the first load. Results arrive through showSections on success or showLoadError
        // on failure.
        presenter.start();
        return view;
    }

    boolean isPastEventsEnabled() {
        return pastEventsEnabled;
    }

    /**
     * Stores the flag for pages built later and applies it right away only to the page on screen;
     * other existing pages keep the mode they had. The null and count checks cover calls that come
     * before onCreateView or before any sections have arrived.
     */
    public void setPastEventsEnabled(boolean pastEventsEnabled) {
        this.pastEventsEnabled = pastEventsEnabled;

        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            EventListFragment fragment = (EventListFragment) pagerAdapter.getItem(pagerView.getCurrentItem());
            fragment.setGridMode(pastEventsEnabled);
        }
    }

    /**
     * Filters the flat list, then shows the search error if nothing matches. For example, a query
     * with no matches empties the adapter, the search error image and text are set, and
     * updateErrorVisibility(true, true) hides the categories and the pager. The context check
     * skips this while the fragment is detached.
     */
    public void onSearchResult(String searchQuery) {
        if (eventListAdapter != null) {
            eventListAdapter.filter(searchQuery);
            if(eventListAdapter.isEmpty()){
                if(getContext() != null) {
                    errorImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_search_error));
                    errorTextView.setText("There are no matches for your search criteria.");
                    updateErrorVisibility(true, true);
                }
            }else{
                updateErrorVisibility(false, true);
            }
        }
    }

    /**
     * Filters the same flat list but leaves the error views untouched.
     */
    public void filterEvents(String searchQuery) {
        if (eventListAdapter != null) {
            eventListAdapter.filter(searchQuery);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the categories' layout space while the flat list covers it;
     * showCategories does the reverse.
     */
    public void showAllEvents() {
        allEventsRecyclerView.setVisibility(View.VISIBLE);
        categoriesLayout.setVisibility(View.INVISIBLE);
    }

    public void showCategories() {
        categoriesLayout.setVisibility(View.VISIBLE);
        allEventsRecyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public List<EventInfo> getEvents() {
        return presenter.getEvents();
    }

    /**
     * Handles a successful load. It stops the refresh spinner and creates one page and one tab per
     * category, with each page starting in the current past-events mode. The "ALL" events are
     * collected for the flat list before the pager adapter is given the new pages.
     */
    @Override
    public void showSections(Section section) {
        swipeRefreshLayout.setRefreshing(false);
        fragments = new ArrayList<>(0);
        categoryNames = new ArrayList<>(0);
        allEvents = new ArrayList<>(0);

        for (EventCategory category : section.section()) {
            EventListFragment fragment = EventListFragment.newInstance(category.events(), this, isPastEventsEnabled());
            fragments.add(fragment);
            categoryNames.add(category.categoryName());
            tabLayout.addTab(tabLayout.newTab());
            // Only categories with the code "ALL" feed the flat list. If more than one had that
            // code, their events would all be appended in order.
            if (category.categoryCode().equals("ALL")) {
                allEvents.addAll(category.events());
            }
        }

        // More than three categories switch the tabs to scrolling, otherwise they are fixed: 4
        // categories give scrollable tabs, 3 give fixed ones.
        if (fragments.size() > 3) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(pagerView);
        // Selecting a tab moves the pager to the page at the same index.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pagerView.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        eventListAdapter.setEvents(allEvents);

        pagerAdapter.setSections(new CategoryPages(fragments, categoryNames));

        // Starts the fade, whose end sets the cover to GONE, and also calls fadeOut directly; the
        // animation's start callback calls fadeOut again.
        eventListLoadingScreen.startAnimation(fadeAnimation);
        eventListLoadingScreen.fadeOut();
        updateErrorVisibility(false, false);
    }

    /**
     * Only makes the pager recheck its pages through getItemPosition; it does not touch the
     * loading cover.
     */
    @Override
    public void hideLoading() {
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void toggleFavourite(String eventCode, String eventName, String posterUrl, String eventDate, String eventTime) {
        requireSignIn(eventCode, eventName, posterUrl, eventDate, eventTime);
    }

    /**
     * Stops the spinner and fades the cover either way. The error is shown only when the flat list
     * is empty, so after a failed refresh any events already loaded stay on screen.
     */
    @Override
    public void showLoadError() {
        swipeRefreshLayout.setRefreshing(false);
        eventListLoadingScreen.startAnimation(fadeAnimation);
        if (eventListAdapter.isEmpty()) {
            if (getActivity() != null) {
                errorImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.pull_to_refresh));
                errorTextView.setText("Oops! Something went wrong. Please pull to refresh.");
            }
            updateErrorVisibility(true, false);
        }
    }

    /**
     * Updates only the page currently on screen. The cast assumes every pager page is an
     * EventListFragment, which holds for pages built in showSections.
     */
    @Override
    public void setEventChecked(String code, boolean checked) {
        EventListFragment fragment = (EventListFragment) pagerAdapter.getItem(pagerView.getCurrentItem());
        fragment.setEventChecked(code, checked);
    }

    /**
     * Both click callbacks open the event details screen for that code.
     */
    @Override
    public void openEvent(String code, String name) {
        openEventDetails(code, name);
    }

    @Override
    public void showEventRemoved() {
        // getContext is null while the fragment is detached.
        Toast.makeText(getContext(), "This event has been removed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEventAdded() {
        // Same current-page lookup as setEventChecked; the page shows its own confirmation.
        EventListFragment fragment = (EventListFragment) pagerAdapter.getItem(pagerView.getCurrentItem());
        fragment.showEventAddedToast();
    }

    /**
     * The favourite is logged to analytics even when no user is signed in and only the sign-in
     * prompt appears.
     */
    @Override
    public void onFavouriteClick(String code, String name, String posterUrl, String date, String time) {
        requireSignIn(code, name, posterUrl, date, time);
        analytics.logEventFavourite(code, name);
    }

    @Override
    public void shareEvent(String code, String name, String posterUrl, String date) {
        DeepLinkSharer.shareEventLink(getContext(), getActivity(), code, name, posterUrl, date);
        analytics.logEventShare(code, name, "EventCategoriesFragment");
    }

    /**
     * Does the same as shareEvent, and both calls are logged with this fragment's name as the
     * source.
     */
    @Override
    public void onShareClick(String code, String name, String posterUrl, String date) {
        DeepLinkSharer.shareEventLink(getContext(), getActivity(), code, name, posterUrl, date);
        analytics.logEventShare(code, name, "EventCategoriesFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("Destroyed", "onDestroy: EventCategories");
    }

    @Override
    public void onEventClick(String code, String name) {
       openEventDetails(code, name);
    }

    /**
     * On each resume, stops the presenter and has the pager recheck its pages, dropping any
     * fragment no longer in the adapter's list.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.stop();
        pagerAdapter.notifyDataSetChanged();
    }
}
