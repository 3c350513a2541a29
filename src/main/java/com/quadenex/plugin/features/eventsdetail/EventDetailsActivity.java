/*
 * Shows one event's details. onCreate builds the dependency component, takes the event code from a
 * Firebase dynamic link or from the launching intent, and asks the injected EventDetailsLoader to
 * load it; the result comes back through showEvent or showError. showEvent stores the name, start
 * date and poster URL, starts the poster download, and builds one pager page per section that has
 * data, with info always first. When the poster is handled, a Palette swatch recolors the toolbar
 * scrim and tabs, and the loading screen fades out. The poster click, the share button and the
 * page arguments all read the event fields that showEvent last set.
 */
package com.quadenex.plugin.features.eventsdetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.palette.graphics.Palette;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.event.model.BoxOfficeItem;
import app.event.model.ContactsItem;
import app.event.model.EventDetailsResponse;
import app.event.model.FaqItem;
import app.event.model.Host;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.quadenex.plugin.R;
import com.quadenex.plugin.common.DeepLinkSharer;
import com.quadenex.plugin.common.PlugInApplication;
import com.quadenex.plugin.common.analytics.AnalyticsTracker;
import com.quadenex.plugin.common.widgets.LoadingScreen;
import com.quadenex.plugin.features.eventsdetail.eventfragments.EventBoxOfficesFragment;
import com.quadenex.plugin.features.eventsdetail.eventfragments.EventContactsFragment;
import com.quadenex.plugin.features.eventsdetail.eventfragments.EventFaqFragment;
import com.quadenex.plugin.features.eventsdetail.eventfragments.EventInfoFragment;
import com.quadenex.plugin.features.eventsdetail.eventfragments.EventMapFragment;
import com.quadenex.plugin.features.eventsdetail.injection.DaggerEventDetailsComponent;
import com.quadenex.plugin.features.eventsdetail.injection.EventDetailsModule;
import com.quadenex.plugin.features.model.CategoryPages;
import com.quadenex.plugin.features.model.EventBoxOfficesArgs;
import com.quadenex.plugin.features.model.EventContactsArgs;
import com.quadenex.plugin.features.model.EventFaq;
import com.quadenex.plugin.features.model.EventInfo;
import com.quadenex.plugin.features.model.EventMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the EventDetailsView that receives load results. Views are filled by view binding, and
 * eventLoader and analyticsTracker are assigned from outside (see EventDetailsActivityInjector),
 * since neither has an initializer here.
 */
@SuppressWarnings("Convert2Lambda")
public class EventDetailsActivity extends AppCompatActivity implements EventDetailsView {

    static {
        // Lets AppCompat use vector drawables from resources on older platforms; it runs once when
        // the class loads, before any instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Starts the load for a code; the presenter in this package answers through showEvent or
     * showError. It must be set before the dynamic link callbacks below run.
     */
    EventDetailsLoader eventLoader;
    AnalyticsTracker analyticsTracker;
    /**
     * From the deep link's "happy" parameter, or else the "EVENTCODE" extra.
     */
    String eventCode;
    @BindView(R.id.nestView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.vpPager)
    ViewPager pagerView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.eventDetailsLoadingScreen)
    LoadingScreen loadingScreen;
    @BindView(R.id.MyToolbar)
    Toolbar toolbar;
    @BindView(R.id.shareFloatingButton)
    FloatingActionButton shareFloatingButton;
    @BindView(R.id.eventPoster)
    ImageView eventPoster;
    /**
     * posterUrl, eventName and eventStartDate are copied from the latest response in showEvent;
     * clickPoster and clickShare read them, so until a load finishes they are still null.
     */
    String posterUrl;
    String eventName;
    String eventStartDate;
    /**
     * Alpha from 1 to 0 over 1900 ms. It is started once the poster has been handled, whether it
     * loaded, failed, or its colors could not be applied.
     */
    AlphaAnimation fadeAnimation;
    /**
     * Starts empty; showEvent fills it through updateItems.
     */
    EventPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        // Views are looked up in the layout set just above, so binding must come after
        // setContentView.
        ButterKnife.bind(this);

        // The component is built from this activity's module and the application-wide component,
        // and injects this activity's dependencies before the dynamic link task can deliver a
        // result that uses eventLoader.
        DaggerEventDetailsComponent.EventDetailsComponentBuilder builder = DaggerEventDetailsComponent.builder();
        builder.eventDetailsModule(new EventDetailsModule(this));
        builder.appComponent(PlugInApplication.getInstance().getComponent());
        builder.build().inject(this);

        // Resolves a Firebase dynamic link carried by the launching intent, if there is one. The
        // listeners are registered with this activity, so the Task API removes them once the
        // activity stops.
        Task<PendingDynamicLinkData> dynamicLinkTask = FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent());
        dynamicLinkTask.addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
            @Override
            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                Uri deepLink = null;
                // A successful result can still be null when the intent carried no dynamic link;
                // that case falls back to the intent extra below.
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.getLink();
                    Log.i("DEEPLINK", deepLink.toString());
                } else {
                    Log.i("DEEPLINK", "PAIN");
                }
                // Example: a link with ?happy=X loads event X. With no link, the "EVENTCODE" extra
                // is used instead, and getStringExtra gives null if that extra is absent.
                if (deepLink != null) {
                    eventCode = deepLink.getQueryParameter("happy");
                    eventLoader.loadEvent(eventCode);
                } else {
                    eventCode = getIntent().getStringExtra("EVENTCODE");
                    eventLoader.loadEvent(eventCode);
                }
            }
        });
        // On failure a toast is shown, and the event from the "EVENTCODE" extra is loaded.
        dynamicLinkTask.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(EventDetailsActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                eventCode = getIntent().getStringExtra("EVENTCODE");
                eventLoader.loadEvent(eventCode);
            }
        });

        // Default colors stay until the poster's palette replaces them. The expanded title is
        // transparent, so the event name shows only in the collapsed toolbar and not over the
        // poster.
        collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(this, R.color.plugInRed));
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        collapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);
        pagerAdapter = new EventPagerAdapter(getSupportFragmentManager());
        pagerView.setAdapter(pagerAdapter);

        // Fades from fully opaque to invisible. The listener also asks the LoadingScreen to fade
        // itself, and at the end sets it to GONE so it no longer covers or takes up layout space.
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
            }
        });

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The toolbar's back arrow and the system back button both go through navigateUp, so both
        // behave the same way.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateUp();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Keeps page fragments and tab titles as two parallel lists with matching indexes; getItem and
     * getPageTitle rely on both lists having the same size.
     */
    private static class EventPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>(0);
        private final List<String> titles = new ArrayList<>(0);

        EventPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Replaces both lists in place and notifies the pager. getItemPosition then reports
         * POSITION_NONE for any fragment missing from the new list, which makes the pager drop it.
         * Example: after updating to [info, map], a previously shown contacts fragment gets
         * POSITION_NONE, and map gets 1.
         */
        void updateItems(CategoryPages categoryPages) {
            fragments.clear();
            titles.clear();
            fragments.addAll(categoryPages.getPages());
            titles.addAll(categoryPages.getTitles());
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
            int index = fragments.indexOf(object);

            return index == -1 ? POSITION_NONE : index;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Loads the poster as a bitmap with a placeholder, without animation, sized to 500 by 400. The
     * request is posted to the ImageView's queue, so it runs on the UI thread after the current
     * pass.
     */
    private void loadPoster(final String url) {
        final RequestOptions options = new RequestOptions().dontAnimate().placeholder(R.mipmap.poster_placeholder).override(500, 400);

        eventPoster.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(getApplicationContext())
                        .asBitmap().load(url)
                        .apply(options)
                        .into(new BitmapImageViewTarget(eventPoster) {
                            @Override
                            public void onLoadFailed(Drawable placeholder) {
                                // On failure no colors are changed and the onCreate defaults
                                // remain; the view switches to FIT_XY, and the loading screen
                                // still fades.
                                loadingScreen.startAnimation(fadeAnimation);
                                eventPoster.setScaleType(ImageView.ScaleType.FIT_XY);
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // CENTER_CROP for a real poster, unlike the FIT_XY used after a
                                // failed load.
                                eventPoster.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                eventPoster.setImageBitmap(resource);
                                // Palette extraction runs asynchronously, and the listener applies
                                // the colors when the result is ready.
                                Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                                    @Override
                                    public void onGenerated(Palette palette) {
                                        try {
                                            // Prefers the dark vibrant swatch and falls back to
                                            // the dominant one. If both are missing, the swatch is
                                            // null, the calls below throw, and the catch still
                                            // starts the fade.
                                            Palette.Swatch vibrantSwatch = palette.getDarkVibrantSwatch();
                                            if (vibrantSwatch == null) {
                                                vibrantSwatch = palette.getDominantSwatch();
                                            }
                                            // Titles and the selected tab use the swatch's title
                                            // color at full alpha (255). Unselected tab text uses
                                            // its body color at alpha 126 of 255, about half
                                            // opacity.
                                            int titleTextColor = ColorUtils.setAlphaComponent(
                                                    vibrantSwatch.getTitleTextColor(), 255);
                                            int bodyTextColor = ColorUtils.setAlphaComponent(
                                                    vibrantSwatch.getBodyTextColor(), 126);
                                            collapsingToolbarLayout.setContentScrimColor(vibrantSwatch.getRgb());
                                            tabLayout.setBackgroundColor(vibrantSwatch.getRgb());
                                            tabLayout.setSelectedTabIndicatorColor(titleTextColor);
                                            tabLayout.setTabTextColors(bodyTextColor, titleTextColor);
                                            collapsingToolbarLayout.setCollapsedTitleTextColor(titleTextColor);
                                            collapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);
                                            loadingScreen.startAnimation(fadeAnimation);
                                        } catch (Exception ex) {
                                            // Any failure while applying colors is printed, and
                                            // the fade still starts, so the loading screen is not
                                            // left covering the screen.
                                            ex.printStackTrace();
                                            loadingScreen.startAnimation(fadeAnimation);
                                        }
                                    }
                                });
                            }
                        });
            }
        });
    }

    /**
     * Opens the full-screen poster viewer and passes the URL from the latest response as the
     * "IMAGE_URL" extra, which ViewPosterActivity reads.
     */
    @OnClick(R.id.eventPoster)
    void clickPoster() {
        analyticsTracker.logPosterClick(eventCode, eventName, posterUrl);
        Intent posterIntent = new Intent(this, ViewPosterActivity.class);
        posterIntent.putExtra("IMAGE_URL", posterUrl);
        startActivity(posterIntent);
    }

    /**
     * Sets the title and poster, records the screen view, then builds the pages in display order.
     * Info always comes first, then contacts, box offices, location and FAQs, each only when it
     * has data.
     */
    @Override
    public void showEvent(EventDetailsResponse event) {
        eventName = event.eventName();
        eventStartDate = event.eventStartDate();
        posterUrl = event.eventPosterUrl();
        collapsingToolbarLayout.setTitle(eventName);
        analyticsTracker.setScreen(this, "Event Details");
        loadPoster(posterUrl);

        List<Fragment> fragments = new ArrayList<>(0);
        List<String> titles = new ArrayList<>(0);

        // The info page combines this response's fields with the eventCode chosen in onCreate.
        fragments.add(EventInfoFragment.newInstance(new EventInfo(
                eventCode,
                eventName,
                event.tickets(),
                event.eventTicketUrl(),
                event.eventDescription(),
                event.eventStartTime(),
                eventStartDate,
                event.eventLocation(),
                event.eventPosterUrl(),
                event.eventRegistration())));
        titles.add("INFO");
        // Each page added here also adds one tab, so the tab and page counts match.
        tabLayout.addTab(tabLayout.newTab());

        List<ContactsItem> contactList = event.contacts();
        List<Host> hostList = event.host();

        // A contacts page is added when either list has entries. Example: no contacts and two
        // hosts still gives a contacts page holding the two hosts.
        if ((contactList != null && !contactList.isEmpty()) || (hostList != null && !hostList.isEmpty())) {
            // Needed when only hosts exist, so that they have a list to be inserted into.
            if (contactList == null) {
                contactList = new ArrayList<>(0);
            }
            // Hosts are listed before the other contacts.
            if (hostList != null && !hostList.isEmpty()) {
                int index = 0;
                for (Host host : hostList) {
                    // Hosts keep their order ahead of the contacts. Hosts [A, B] give [A, B,
                    // contacts...].
                    contactList.add(index++,
                            ContactsItem.builder().contactName(host.hostName())
                                    .contactNum(host.hostContactNumber())
                                    .contactEmail(host.hostEmail())
                                    .contactAvatar(host.hostImageUrl())
                                    .contactIg(host.hostIg())
                                    .contactFb(host.hostFb())
                                    .contactWebsite(host.hostWebsite())
                                    .contactTwitter(host.hostTwitter()).build());

                }
            }
            fragments.add(EventContactsFragment.newInstance(new EventContactsArgs(eventCode,
                    eventName,
                    contactList)));
            titles.add("CONTACTS");
            tabLayout.addTab(tabLayout.newTab());
        }

        List<BoxOfficeItem> boxOfficeList = event.boxoffices();
        // The box office page is added only when the list is non-null and non-empty.
        if (boxOfficeList != null && !boxOfficeList.isEmpty()) {
            fragments.add(EventBoxOfficesFragment.newInstance(new EventBoxOfficesArgs(eventCode,
                    eventName,
                    boxOfficeList)));
            titles.add("BOX OFFICES");
            tabLayout.addTab(tabLayout.newTab());
        }
        // Latitude, longitude and location must all be non-empty; the coordinate strings are then
        // parsed into a LatLng for the map page.
        if (!TextUtils.isEmpty(event.eventLatitude()) &&
                !TextUtils.isEmpty(event.eventLongitude()) &&
                !TextUtils.isEmpty(event.eventLocation())) {

            fragments.add(EventMapFragment.newInstance(new EventMap(eventCode,
                    eventName,
                    event.eventLocation(),
                    new LatLng(Double.parseDouble(event.eventLatitude()),
                            Double.parseDouble(event.eventLongitude())))));
            titles.add("LOCATION");
            tabLayout.addTab(tabLayout.newTab());
        }
        List<FaqItem> faqList = event.faqs();
        if (faqList != null && !faqList.isEmpty()) {
            fragments.add(EventFaqFragment.newInstance(new EventFaq(eventCode,
                    eventName,
                    faqList)));
            titles.add("FAQs");
            tabLayout.addTab(tabLayout.newTab());
        }

        // With four or five pages the tabs scroll; with up to three they share the width equally.
        if (fragments.size() > 3) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Links tabs and pager. The extra page listener and tab listener keep the selected tab and
        // the current page in step in both directions.
        tabLayout.setupWithViewPager(pagerView);
        pagerView.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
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

        // The pages are handed over last, after the tabs are wired, and updateItems notifies the
        // pager to show them.
        pagerAdapter.updateItems(new CategoryPages(fragments, titles));
    }

    /**
     * Shows the message and closes the screen, so a failed load does not leave an empty details
     * page.
     */
    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Shares a deep link built from the current event fields, then logs the share with this
     * screen's name as its source.
     */
    @OnClick(R.id.shareFloatingButton)
    void clickShare() {
        DeepLinkSharer.shareEventLink(getBaseContext(), this, eventCode, eventName, posterUrl, eventStartDate);
        analyticsTracker.logEventShare(eventCode, eventName, "EventDetailsActivity");
    }

    /**
     * If the parent must be recreated, or this activity is the root of its task, a new back stack
     * with the parent is started. Otherwise it returns to the existing parent.
     */
    public void navigateUp() {
        Intent upIntent = NavUtils.getParentActivityIntent(this);

        if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(upIntent).startActivities();
        } else {
            NavUtils.navigateUpTo(this, upIntent);
        }
    }

    public void openUrl(String theUrl) {
        if (!(theUrl.startsWith("http://") || theUrl.startsWith("https://"))) {
            theUrl = "http://" + theUrl;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(theUrl));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Log.e("URL ERROR", String.format("No Activity could be resolved to handle intent %s",
                    Intent.ACTION_VIEW));
        }
    }

    /**
     * Back uses the same up-navigation as the toolbar, so it may rebuild the parent stack instead
     * of just finishing.
     */
    @Override
    public void onBackPressed() {
        navigateUp();
    }
}
