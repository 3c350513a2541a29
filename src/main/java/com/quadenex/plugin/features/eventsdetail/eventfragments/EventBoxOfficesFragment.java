/*
 * Shows an event's box offices in a three-column grid and, when one is tapped, opens a bottom
 * sheet with call and map tiles for whichever contact data that office has. Data arrives through
 * newInstance, which fills the list and eventInfo directly and also stores the same args in the
 * arguments bundle; onCreate reads them back, so a fragment the system re-creates has them too.
 * onCreateView builds the adapter, onViewCreated hands it the list, and the adapter reports taps
 * through onItemClick. Every screen view, tap and dialog action is logged through analyticsTracker
 * with eventInfo's id and title, so both must be set before any tap or visibility change.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.event.model.BoxOfficeItem;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quadenex.plugin.R;
import com.quadenex.plugin.common.PlugInApplication;
import com.quadenex.plugin.common.analytics.AnalyticsTracker;
import com.quadenex.plugin.features.eventsdetail.eventfragments.adapters.BoxOfficeAdapter;
import com.quadenex.plugin.features.eventsdetail.eventfragments.adapters.ItemClickListener;
import com.quadenex.plugin.features.eventsdetail.eventfragments.component.EventFragmentComponent;
import com.quadenex.plugin.features.eventsdetail.eventfragments.component.EventFragmentModule;
import com.quadenex.plugin.features.model.EventBoxOfficesArgs;

import java.util.ArrayList;
import java.util.List;

public class EventBoxOfficesFragment extends Fragment implements ItemClickListener {

  /**
   * Assigned by ButterKnife.bind in onCreateView from the view with id boxOfficeGrid; it has no
   * value before that call.
   */
  @BindView(R.id.boxOfficeGrid) RecyclerView recyclerView;
  /**
   * Owned list that setBoxOffices copies into rather than replaces, so later changes to the
   * caller's list do not show here. onItemClick indexes it by adapter position, so it must hold
   * the same items in the same order as the adapter.
   */
  private List<BoxOfficeItem> boxOffices = new ArrayList<>(0);
  private BoxOfficeAdapter adapter;
  /**
   * Supplies the id and title passed to every analytics call; newInstance sets it and onCreate
   * sets it again from the arguments.
   */
  EventBoxOfficesArgs eventInfo;

  /**
   * Set by the injection in newInstance, or in onCreate from the application component when it is
   * still null.
   */
  AnalyticsTracker analyticsTracker;

  /**
   * ACTION_DIAL opens the dialer with the number filled in but does not place the call. The event
   * is logged before the launch, so it is recorded even when no dialer exists and the exception is
   * only logged.
   */
  private void dialPhone(String phoneNumber) {
    EventBoxOfficesFragment.this.trackEvent("Phone", phoneNumber);
    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
    dialIntent.setData(Uri.parse("tel:" + phoneNumber));
    try {
      startActivity(dialIntent);
    } catch (Exception e) {
      Log.d("yea", e.toString());
    }
  }

  /**
   * Example: latitude 51.5, longitude -0.12 and label "Hall" give
   * "geo:51.5,-0.12?q=51.5%2C%20-0.12%20(Hall)". The map app pins the coordinates and shows the
   * label.
   */
  private void openMap(LatLng latLng, String label) {
    trackEvent("Map", label);
    // The query text joins latitude, longitude and label, and is encoded as a whole below so its
    // spaces and comma stay inside the q parameter.
    String geoString = String.format("%1$s, %2$s (%3$s)",
        latLng.latitude,
        latLng.longitude,
        label);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(String.format("geo:%1$s,%2$s?q=%3$s",
        latLng.latitude,
        latLng.longitude,
        Uri.encode(geoString))));
    // Logged like the dialer when no map app is found.
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Log.d("yea", e.toString());
    }
  }

  /**
   * Instances made here are injected and given data. The system re-creates fragments through the
   * no-argument constructor, so onCreate restores the tracker, the list and eventInfo.
   */
  public static EventBoxOfficesFragment newInstance(EventBoxOfficesArgs args) {
    EventBoxOfficesFragment fragment = new EventBoxOfficesFragment();
    fragment.setBoxOffices(args.getBoxOffices());
    fragment.setEventInfo(args);
    // The same args go into the bundle under "args", the key onCreate reads back; setting the
    // fields above as well lets the fragment work before onCreate runs.
    Bundle arguments = new Bundle();
    arguments.putSerializable("args", args);
    fragment.setArguments(arguments);
    // Create the Dagger2 Component and inject the fragment
    EventFragmentComponent.builder()
            .eventFragmentModule(new EventFragmentModule())
        .appComponent(PlugInApplication.getInstance().getComponent())
        .build()
        .injectBoxOfficesFragment(fragment);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reads back the args stored by newInstance, so the key must match. setBoxOffices clears
    // before copying, so calling it again on a fresh instance does not duplicate items.
    EventBoxOfficesArgs args = (EventBoxOfficesArgs) getArguments().getSerializable("args");
    setBoxOffices(args.getBoxOffices());
    setEventInfo(args);
    // Injection runs only in newInstance, so a fragment re-created by the system arrives with no
    // tracker; this fills it from the application component.
    if (analyticsTracker == null) analyticsTracker = PlugInApplication.getInstance().getComponent().getAnalytics();
  }

  /**
   * Shared by the dialog actions: each is tagged with the event id and title, an action type such
   * as Phone or Map, and a label.
   */
  private void trackEvent(String eventType, String label){
    this.analyticsTracker.logDialogAction(eventInfo.getId(),
        eventInfo.getTitle(), eventType, label);
  }

  /**
   * Nothing here ever hides a tile; it only makes tiles visible, so which tiles show depends on
   * the layout's defaults plus the checks below.
   */
  private void showBoxOfficeDialog(final BoxOfficeItem boxOffice) {
    BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
    dialog.setContentView(R.layout.contact_dialog);
    dialog.setTitle("Custom Dialog");
    // set the custom dialog components
    TextView name = dialog.findViewById(R.id.dialogName);
    name.setText(boxOffice.boxOfficeName());

    // Phone tile
    if(!TextUtils.isEmpty(boxOffice.boxOfficeTel())){
      LinearLayout callTile = dialog.findViewById(R.id.callTile);
      TextView numberTextView = dialog.findViewById(R.id.contactNumberTextView);
      numberTextView.setText(boxOffice.boxOfficeTel());
      callTile.setVisibility(View.VISIBLE);

      callTile.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The item was captured as final, so the number is read from it again at tap time.
          dialPhone(boxOffice.boxOfficeTel());
        }
      });
    }

    // Coordinates are strings that are parsed only on tap. Empty ones get no tile, and a
    // non-numeric one is logged on tap instead of opening the map.
    if (!TextUtils.isEmpty(boxOffice.boxOfficeLatitude()) && !TextUtils.isEmpty(boxOffice.boxOfficeLongitude())) {
      LinearLayout mapTile = dialog.findViewById(R.id.mapTile);
      TextView locationTextView = dialog.findViewById(R.id.contactLocationTextView);
      // The location tile shows the office name, not the coordinates.
      locationTextView.setText(boxOffice.boxOfficeName());
      mapTile.setVisibility(View.VISIBLE);

      mapTile.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {
            // Example: "51.5" and "-0.12" parse to a LatLng and the office name becomes the map
            // label; a latitude of "abc" throws and falls into the catch.
            openMap(new LatLng(Double.parseDouble(boxOffice.boxOfficeLatitude()),
                    Double.parseDouble(boxOffice.boxOfficeLongitude())),
                boxOffice.boxOfficeName());
          } catch (NumberFormatException e) {
            Log.d("yea", e.toString());
          }
        }
      });
    }

    // onItemClick calls this only when the phone or both coordinates are non-empty, the same tests
    // that reveal the tiles, so the sheet always has at least one tile.
    dialog.show();

  }

  public void setEventInfo(EventBoxOfficesArgs info) {
    this.eventInfo = info;
  }

  /**
   * Clears, then copies, so calling it twice with the same list leaves one copy. It does not
   * notify the adapter; onViewCreated passes the list on.
   */
  public void setBoxOffices(List<BoxOfficeItem> boxOfficeList){
    boxOffices.clear();
    boxOffices.addAll(boxOfficeList);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.event_box_office_fragment, container, false);
    ButterKnife.bind(this, view);
    // The fragment is the adapter's click listener, which is how taps reach onItemClick.
    adapter = new BoxOfficeAdapter(this, getActivity());
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    recyclerView.setAdapter(adapter);
    return view;
  }

  /**
   * Runs after onCreateView, so the adapter exists and receives the list filled in onCreate.
   */
  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Update the UI
    adapter.setBoxOffices(boxOffices);

  }

  /**
   * Logs a screen view each time the page is reported as visible to the user; eventInfo and
   * analyticsTracker must already be set by then.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if(isVisibleToUser){
      // Track Analytics Event
      this.analyticsTracker.logScreenView(eventInfo.getId(), eventInfo.getTitle(),
          "Box Offices");
    }
  }

  /**
   * The click is logged before the check, so taps on offices with no contact data still count. &&
   * binds tighter than ||, so the test reads phone, or both coordinates; example: only a latitude
   * and no phone opens nothing.
   */
  @Override public void onItemClick(int position) {
    final BoxOfficeItem boxOffice = boxOffices.get(position);
    this.analyticsTracker.logBoxOfficeClick(eventInfo.getId(), eventInfo.getTitle(), boxOffice.boxOfficeName());
    // Show the dialog only when there is a phone number or a location
    if(!TextUtils.isEmpty(boxOffice.boxOfficeTel())
        || !TextUtils.isEmpty(boxOffice.boxOfficeLatitude()) && !TextUtils.isEmpty(boxOffice.boxOfficeLongitude())){
      // open dialog with data
      showBoxOfficeDialog(boxOffice);
    }
  }
}
