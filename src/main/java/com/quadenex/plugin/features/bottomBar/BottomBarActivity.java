/*
 * Hosts the main tabbed screen, where a bottom navigation bar swaps fragments into one container.
 * The toolbar menu offers search and a grid/list toggle, and a promo banner can briefly take the
 * bar's place. onCreate builds the injection component, which must fill presenter and analytics
 * before any listener or loadAd uses them. Selecting a tab sets currentFragment, searchVisible and
 * gridView, then showFragment commits the swap and invalidates the menu. onCreateOptionsMenu then
 * rebuilds search and the toggles from those shared fields. The presenter calls back into showAd
 * or hideAd, and onDestroy stops it so no reply arrives after teardown.
 */
package com.quadenex.plugin.features.bottomBar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.event.model.PromoItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadenex.plugin.R;
import com.quadenex.plugin.common.PlugInApplication;
import com.quadenex.plugin.common.analytics.AnalyticsTracker;
import com.quadenex.plugin.common.widgets.Advertisement;
import com.quadenex.plugin.features.bottomBar.blogTab.BlogFragment;
import com.quadenex.plugin.features.bottomBar.eventslist.EventCategoriesFragment;
import com.quadenex.plugin.features.bottomBar.eventslist.EventListFragment;
import com.quadenex.plugin.features.bottomBar.myevents.MyEventsFragment;
import com.quadenex.plugin.features.bottomBar.notificationCenter.NotificationCenterFragment;
import com.quadenex.plugin.features.bottomBar.settings.SettingsFragment;

public class BottomBarActivity extends AppCompatActivity implements BottomBarView {

    /**
     * Filled by ButterKnife in onCreate; hidden while a promo is on screen.
     */
    @BindView(R.id.navigation)
    BottomNavigationView navigation;

    Toolbar toolbar;
    FragmentManager fragmentManager;
    /**
     * The fragment last committed to the container; the menu rebuild wires search and grid mode to
     * it, so it must match what is actually shown.
     */
    Fragment currentFragment;
    String currentFragmentTag;
    /**
     * Decides whether the search item and the grid/list toggles appear; each tab sets it, and it
     * is read when the menu is rebuilt.
     */
    private boolean searchVisible = true;
    /**
     * Stays null until component.inject runs in onCreate.
     */
    BottomBarPresenter presenter;
    @BindView(R.id.advertisementWidget)
    Advertisement advertisementWidget;
    /**
     * Created in showAd and started by the delayed runnable; its end listener hides the widget and
     * brings the bar back.
     */
    Animation slideOutAnimation;
    AnalyticsTracker analytics;

    /**
     * Id and title of the last promo shown, kept so that a click on the ad can be logged against
     * that promo.
     */
    String adId;
    String adTitle;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bottom_navigation);
        // Must run before the listener setup below, or navigation and advertisementWidget are
        // still null.
        ButterKnife.bind(this);


        // The module receives this activity as its BottomBarView, so the presenter it builds
        // reports back to this activity.
        BottomBarComponent component = BottomBarComponentImpl.builder()
                .setModule(new BottomBarModule(this))
                .setAppComponent(PlugInApplication.getInstance().getComponent()).build();
        // Has to come before presenter.loadAd and before any ad click uses analytics.
        component.inject(this);

        navigation.setOnNavigationItemSelectedListener(navigationListener);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        fragmentManager = getSupportFragmentManager();

        currentFragment = new EventCategoriesFragment();
        currentFragmentTag = "EventListFragment";

        // This first replace adds no back-stack entry, so the starting tab is the bottom of the
        // fragment stack.
        fragmentManager.beginTransaction().replace(R.id.frame_container, currentFragment, currentFragmentTag).commit();

        // Opens the promo link in any app that handles ACTION_VIEW; the click is logged only when
        // such an app exists, and otherwise only an error is logged.
        advertisementWidget.setAdvertisementButtonClickListener(new Advertisement.OnAdClickListener() {
            @Override
            public void onAdClick(String externalUrl) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                    analytics.logAdClick(adId, adTitle);
                } else {
                    Log.e("URL ERROR", String.format("No Activity could be resolved to handle intent %s", Intent.ACTION_VIEW));
                }

            }
        });

        // Only a launch intent with showAd=true requests a promo; in that case showAd or hideAd
        // later makes the bar visible, and otherwise it is made visible here.
        if (getIntent().getBooleanExtra("showAd", false)) {
            presenter.loadAd();
        } else {
            navigation.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onDestroy() {
        // Drops any pending promo request so no callback reaches this activity after it is
        // destroyed.
        presenter.stop();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Lets showFragment keep EventListFragment swaps off the back stack.
     */
    private boolean isEventList(Fragment f) {
        return f instanceof EventListFragment;
    }

    /**
     * Each case sets the title, a new fragment instance, its tag and the search flag, then returns
     * true so the item shows as selected. Blog, Notifications and Settings also reset gridView to
     * list mode. showFragment invalidates the menu before searchVisible changes; the menu is
     * rebuilt after this handler returns, so it reads the new value.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {

                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.events_tab: {
                            toolbar.setTitle("Events");
                            currentFragment = EventCategoriesFragment.newInstance();
                            currentFragmentTag = "EventCategoriesFragment";
                            showFragment(currentFragment, currentFragmentTag);
                            searchVisible = true;
                            return true;
                        }
                        case R.id.blog_tab: {
                            toolbar.setTitle("Blog");
                            currentFragment = BlogFragment.newInstance();
                            currentFragmentTag = "BlogFragment";
                            showFragment(currentFragment, currentFragmentTag);
                            searchVisible = false;
                            gridView = false;
                            return true;
                        }
                        case R.id.favourites_tab: {
                            toolbar.setTitle("Favourites");
                            currentFragment = MyEventsFragment.newInstance();
                            currentFragmentTag = "MyEventsFragment";
                            showFragment(currentFragment, currentFragmentTag);
                            searchVisible = true;
                            return true;
                        }
                        case R.id.notifications_tab: {
                            toolbar.setTitle("Notifications");
                            currentFragment = NotificationCenterFragment.newInstance("Hello", "World");
                            currentFragmentTag = "NotificationCenterFragment";
                            showFragment(currentFragment, currentFragmentTag);
                            searchVisible = false;
                            gridView = false;
                            return true;
                        }
                        case R.id.settings_tab: {
                            toolbar.setTitle("Settings");
                            currentFragment = SettingsFragment.newInstance();
                            currentFragmentTag = "SettingsFragment";
                            showFragment(currentFragment, currentFragmentTag);
                            searchVisible = false;
                            gridView = false;
                            return true;
                        }
                    }
                    // Reached only for an item id that matches no tab; returning false leaves the
                    // selection as it was.
                    invalidateOptionsMenu();
                    return false;
                }
            };

    /**
     * Changing the selection this way fires navigationListener, which loads the events tab.
     */
    public static void selectEventsTab(AppCompatActivity activity) {
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.events_tab);
    }

    /**
     * Routes typing and submitting to MyEventsFragment or EventCategoriesFragment; any other
     * fragment ignores the query. The callbacks return false, which leaves the SearchView's
     * default handling in place.
     */
    private void setupSearch(Menu menu, final Fragment fragment) {
        final MenuItem searchItem = menu.findItem(R.id.search);
        searchItem.setVisible(searchVisible);
        androidx.appcompat.widget.SearchView searchView = (androidx.appcompat.widget.SearchView) searchItem.getActionView();
        searchView.setQueryHint("Event Name");

        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String str) {
                if (fragment instanceof MyEventsFragment) {
                    ((MyEventsFragment) fragment).filterEvents(str);
                } else if (fragment instanceof EventCategoriesFragment) {
                    ((EventCategoriesFragment) fragment).onSearchResult(str);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String str) {
                if (fragment instanceof MyEventsFragment) {
                    ((MyEventsFragment) fragment).searchEvents(str);
                } else if (fragment instanceof EventCategoriesFragment) {
                    ((EventCategoriesFragment) fragment).filterEvents(str);
                }
                return false;
            }
        });


        // For the categories fragment, focusing the field lists all events, and losing focus
        // returns to the categories and collapses the search item.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                if (fragment instanceof EventCategoriesFragment) {
                    EventCategoriesFragment f = (EventCategoriesFragment) fragment;
                    if (isFocused) {
                        f.showAllEvents();
                    } else {
                        f.showCategories();
                        searchItem.collapseActionView();
                    }
                }
            }
        });

        // Replaces the close button's click handling so that it collapses the search field.
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchItem.collapseActionView();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        setupSearch(menu, currentFragment);

        MenuItem gridToggle = menu.findItem(R.id.gridToggle);
        MenuItem listToggle = menu.findItem(R.id.listToggle);

        if (this.searchVisible) {
            if (this.gridView) {
                gridToggle.setVisible(false);
                listToggle.setVisible(true);
            } else {
                gridToggle.setVisible(true);
                listToggle.setVisible(false);
            }

            if (currentFragment instanceof EventListFragment) {
                ((EventListFragment) currentFragment).setGridMode(this.gridView);
            } else if (currentFragment instanceof MyEventsFragment) {
                ((MyEventsFragment) currentFragment).setGridMode(this.gridView);
            } else if (currentFragment instanceof EventCategoriesFragment) {
                ((EventCategoriesFragment) currentFragment).setPastEventsEnabled(this.gridView);
            }

        } else {
            // Tabs without search show neither toggle.
            gridToggle.setVisible(false);
            listToggle.setVisible(false);
        }

        return true;
    }

    /**
     * Grid or list mode for the current tab; the toggles flip it, and tabs without search reset it
     * to false.
     */
    private boolean gridView = false;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.search:
                // Logs the search and consumes the click.
                analytics.logEventSearch();
                return true;
            case R.id.gridToggle:
                // The toggles only change the mode; the menu rebuild then applies it to the
                // fragment and swaps which toggle is visible.
                gridView = true;
                invalidateOptionsMenu();
                return true;
            case R.id.listToggle:
                gridView = false;
                invalidateOptionsMenu();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Chooses how the swap touches the back stack. With more than one entry, the top entry is
     * popped before the new one is added, so tab switches keep the stack at two. For example,
     * starting from 0, Blog adds one (1), Settings adds one (2), and Favourites pops one and adds
     * one (still 2). An EventListFragment with at most one entry is swapped in without an entry.
     */
    public void showFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction;

        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
            transaction = fragmentManager.beginTransaction().replace(R.id.frame_container, fragment, tag).addToBackStack(null);
        } else if (fragment != null && !isEventList(fragment)) {
            transaction = fragmentManager.beginTransaction().replace(R.id.frame_container, fragment, tag).addToBackStack(null);
        } else {
            transaction = fragmentManager.beginTransaction().replace(R.id.frame_container, fragment, tag);
        }

        transaction.commit();
        // Makes the toolbar search and toggles follow the new fragment.
        invalidateOptionsMenu();

    }

    public boolean isGridView() {
        return gridView;
    }

    @Override
    public void onBackPressed() {

        BottomNavigationView navigation = findViewById(R.id.navigation);
        int currentlySelectedNavItem = navigation.getSelectedItemId();
        if (R.id.events_tab != currentlySelectedNavItem) {
            selectEventsTab(this);
            super.onBackPressed();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus is null when no view holds focus, so the window token is read only after
        // this check.
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        super.onBackPressed();

    }

    @Override
    public void showAd(PromoItem promoItem) {
        advertisementWidget.setAdContent(promoItem.imageUrl(), promoItem.title(), promoItem.description(), promoItem.externalUrl(), promoItem.adLabel(), promoItem.buttonText(), this);
        Animation slideIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_from_left);
        advertisementWidget.startAnimation(slideIn);
        navigation.setVisibility(View.GONE);
        advertisementWidget.setVisibility(View.VISIBLE);
        slideOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_from_right);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                advertisementWidget.setVisibility(View.GONE);
                navigation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Slide the ad out again after five seconds.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                advertisementWidget.startAnimation(slideOutAnimation);
            }
        }, 5000L);

        // Kept so the click listener set in onCreate logs the same promo.
        this.adId = promoItem.id();
        this.adTitle = promoItem.title();
        analytics.logAdShown(promoItem.title(), promoItem.id());
    }

    @Override
    public void hideAd() {
        advertisementWidget.setVisibility(View.GONE);
        navigation.setVisibility(View.VISIBLE);
    }
}
