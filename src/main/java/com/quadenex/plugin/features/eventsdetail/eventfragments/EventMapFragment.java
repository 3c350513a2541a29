/*
 * Shows an event's location on a Google map with a marker and opens the location in a maps app
 * when the user taps it. newInstance stores the event's id, title, address and location in the
 * arguments and injects the tracker; onCreate rebuilds the event from those same keys.
 * onCreateView finds the nested SupportMapFragment, asks for the map asynchronously and routes
 * taps to an overlay view instead of the map. onMapReady then places a marker with the address,
 * zooms in and turns off every map gesture, so the overlay is the only way to interact.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quadenex.plugin.R;
import com.quadenex.plugin.common.PlugInApplication;
import com.quadenex.plugin.common.analytics.AnalyticsTracker;
import com.quadenex.plugin.features.eventsdetail.eventfragments.component.EventFragmentComponent;
import com.quadenex.plugin.features.eventsdetail.eventfragments.component.EventFragmentModule;
import com.quadenex.plugin.features.model.EventMap;

public class EventMapFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Package-visible so MapFragmentAnalyticsInjector can write it; onCreate fills it only while
     * it is still null.
     */
    AnalyticsTracker analytics;
    /**
     * The child map fragment declared in the layout under id map.
     */
    SupportMapFragment mapFragment;
    /**
     * Overlay view that takes the taps the map no longer receives.
     */
    @BindView(R.id.tapMe) View tapper;

    private EventMap event;

    public static EventMapFragment newInstance(EventMap eventMap){
        EventMapFragment eventMapFragment = new EventMapFragment();
        eventMapFragment.setEvent(eventMap);
        Bundle args = new Bundle();
        // Stored field by field instead of as one object; onCreate reads back exactly these four
        // keys, so both places must use the same names.
        args.putString("id", eventMap.getId());
        args.putString("title", eventMap.getTitle());
        args.putString("address", eventMap.getAddress());
        args.putParcelable("location", eventMap.getLocation());
        eventMapFragment.setArguments(args);

        EventFragmentComponent.builder()
                .eventFragmentModule(new EventFragmentModule())
                .appComponent(PlugInApplication.getInstance().getComponent())
                .build().injectMapFragment(eventMapFragment);

        return eventMapFragment;
    }

    private void setEvent(EventMap eventMap){ event = eventMap; }

    /**
     * Adds nothing beyond the default behaviour.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that the system re-creates gets its event back from the arguments.
        Bundle args = getArguments();
        // Replaces the instance set by newInstance with a new EventMap built from the arguments.
        setEvent(new EventMap(args.getString("id"), args.getString("title"), args.getString("address"), args.getParcelable("location")));
        if (analytics == null) analytics = PlugInApplication.getInstance().getComponent().getAnalytics();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.event_map_fragment, container, false);
        ButterKnife.bind(this, view);

        // The layout must hold a SupportMapFragment with id map, or this is null and the next line
        // throws.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called later, by which time onCreate has already set event.
        mapFragment.getMapAsync(this);
        // Taps on the map itself are turned off so they go to tapper.
        mapFragment.getView().setClickable(false);
        tapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logged before the maps app is started.
                analytics.logMapClick(event.getId(), event.getTitle(), event.getAddress());

                LatLng position = event.getLocation();
                String title = event.getAddress();
                // For position (1.5, 2.5) and title "Hall" the url becomes
                // "geo:1.5,2.5?q=1.5%2C%202.5%20(Hall)". Doubles formatted with %s use toString, so
                // the device locale does not change the decimal point.
                String destination = String.format("%1$s, %2$s (%3$s)", position.latitude, position.longitude, title);

                // Coordinates go in the geo part and the encoded label in the query.
                String url = String.format("geo:%1$s,%2$s?q=%3$s", position.latitude, position.longitude, Uri.encode(destination));
                Intent location = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Throws ActivityNotFoundException if no installed app handles geo urls.
                startActivity(location);
            }
        });

        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng position = event.getLocation();

        Marker marker = googleMap.addMarker(new MarkerOptions()
                .position(position)
                .title(event.getAddress()));
        // Shows the address label at once, without a tap on the marker.
        marker.showInfoWindow();
        // Centres on the point first, then animates to zoom level 14 from there.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 14.0f));

        UiSettings uiSettings = googleMap.getUiSettings();
        // Keeps the map fixed; together with the non-clickable map view, interaction goes only
        // through tapper.
        uiSettings.setAllGesturesEnabled(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // "Location" tells this tab apart from "Info" and "Faq".
            analytics.logScreenView(event.getId(), event.getTitle(), "Location");
        }
    }
}
