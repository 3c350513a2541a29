/*
 * Displays a list of EventsItem in a RecyclerView and marks as favourites the items whose
 * eventCode appears in the listener's joined events. Events are copied in by newInstance or
 * setEvents and handed to the adapter once the view exists. The layout, a two-column grid or a
 * single-column list, is chosen in onCreateView and can be switched later with setGridMode.
 * Favourite marks are refreshed on resume and when the fragment becomes visible, and
 * setEventChecked needs the adapter, which exists only after onCreateView.
 */
package com.quadenex.plugin.features.bottomBar.eventslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.event.model.EventInfo;
import app.event.model.EventsItem;

import com.google.firebase.auth.FirebaseAuth;
import com.quadenex.plugin.R;
import com.quadenex.plugin.features.bottomBar.BottomBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows events as a two-column grid or a single-column list. Adapter callbacks are passed on to
 * the listener given to newInstance.
 */
public class EventListFragment extends Fragment implements EventListCallbacks {
  /**
   * Set by newInstance for that fragment alone.
   */
  EventActions listener;
  /**
   * Initial layout choice from newInstance; onCreateView may replace it with the categories
   * fragment's isPastEventsEnabled value.
   */
  boolean gridMode;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.errorImageView)
  ImageView errorImageView;
  @BindView(R.id.errorText)
  TextView errorText;

  EventListAdapter adapter;
  RecyclerView.LayoutManager layoutManager;
  AlphaAnimation fadeAnimation;
  /**
   * Starts empty and is only ever filled by copying, so the fragment keeps its own list even when
   * the caller later changes theirs.
   */
  private List<EventsItem> events = new ArrayList<>(0);

  /**
   * Fills events before any view exists; the adapter receives them later in onViewCreated.
   */
  public static EventListFragment newInstance(List<EventsItem> events, EventActions listener, boolean isGridEnabled) {
    EventListFragment fragment = new EventListFragment();
    fragment.setEvents(events);
    fragment.listener = listener;
    fragment.gridMode = isGridEnabled;
    return fragment;
  }

  /**
   * Each position ends marked favourite if any joined event has exactly the same eventCode,
   * otherwise unmarked. Nothing is reset when the joined list is null or empty, so earlier marks
   * stay. Example: items [A, B] with joined [B] leave position 0 false and position 1 true.
   */
  private void updateSelection() {
    List<EventInfo> joinedEvents = listener.getEvents();
    if (joinedEvents == null || joinedEvents.size() <= 0) {
      return;
    }
    if (events != null && events.size() > 0) {
      for (int j = 0; j < events.size(); j++) {
        for (final EventInfo event : joinedEvents) {
          // Before onCreateView the adapter is null, so every update is skipped.
          if (adapter == null) continue;
          // Non-matching joined events mark the position false along the way; a later match sets
          // it true and breaks, so the last write decides.
          if (events.get(j).eventCode().equals(event.eventCode)) {
            adapter.updateFavourite(j, true);
            break;
          } else {
            adapter.updateFavourite(j, false);
          }
        }
      }
    }
  }

  /**
   * A null argument makes addAll throw NullPointerException. The adapter is not told here; in this
   * class new items reach it only through onViewCreated.
   */
  public void setEvents(List<EventsItem> events) {
    this.events.clear();
    this.events.addAll(events);
  }

  /**
   * With no adapter yet, the layout manager is left as it was and is reapplied to the RecyclerView
   * unchanged; otherwise a new manager is built on every call, with two columns for grid mode.
   */
  public void setGridMode(boolean isGridEnabled){
    if (adapter != null) {
      if (isGridEnabled) {
        layoutManager = new GridLayoutManager(getContext(), 2);
        adapter.setViewType(EventListAdapter.gridViewType);
      } else {
        layoutManager = new LinearLayoutManager(getContext());
        adapter.setViewType(EventListAdapter.listViewType);
      }
    }
    if (recyclerView != null){
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.invalidate();
    }
  }

  @Override
  public void onShareClick(String code, String name ,String posterURL, String eventDate) {
    listener.shareEvent(code, name ,posterURL, eventDate);
  }

  @Override
  public void onEventClick(String code, String name) {
    listener.openEvent(code, name);
  }
  /**
   * Matches eventCode ignoring case, unlike updateSelection, and updates every matching position;
   * the adapter must already exist.
   */
  public void setEventChecked(String eventCode, boolean checked) {
    if (events == null || events.size() <= 0 || eventCode == null) return;
    for (int i = 0; i < events.size(); i++) {
      if (events.get(i).eventCode().equalsIgnoreCase(eventCode)) {
        adapter.updateFavourite(i, checked);
      }
    }
  }
  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_event_list, container, false);
    ButterKnife.bind(this, view);
    // Looks for an EventCategoriesFragment in the same fragment manager; the first one found
    // supplies the grid setting.
    List<Fragment> fragments = getFragmentManager().getFragments();
    EventCategoriesFragment eventCategoriesFragment = null;
    for (Fragment frag : fragments) {
      if (frag instanceof EventCategoriesFragment) {
        eventCategoriesFragment = ((EventCategoriesFragment) frag);
        break;
      }
    }
    if (eventCategoriesFragment != null) {
      gridMode = eventCategoriesFragment.isPastEventsEnabled();
    }
    if (gridMode) {
      layoutManager = new GridLayoutManager(getContext(), 2);
      adapter = new EventListAdapter(getContext(), this, EventListAdapter.gridViewType);
    } else {
      layoutManager = new LinearLayoutManager(getContext());
      adapter = new EventListAdapter(getContext(), this, EventListAdapter.listViewType);
    }
    recyclerView.setAdapter(adapter);

    recyclerView.setLayoutManager(layoutManager);

    FirebaseAuth.getInstance();
    // Fades from fully opaque to fully transparent over 1900 ms.
    fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
    fadeAnimation.setDuration(1900);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-reads the joined events each time the fragment resumes, so favourites changed elsewhere
    // show up.
    updateSelection();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView, which created the adapter, so the copied events can now be handed
    // over.
    adapter.setEvents(events);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Acts only when the fragment is shown to the user, resumed and visible; the host must be a
    // BottomBarActivity, whose isGridView value then sets the layout.
    if (isVisibleToUser && isResumed() && isVisible()) {
      updateSelection();
      BottomBarActivity activity = (BottomBarActivity) getActivity();
      boolean isGridModeEnable = activity.isGridView();
      setGridMode(isGridModeEnable);
    }
  }

  public void showEventAddedToast() {
    Toast.makeText(getContext(), "Your event has been added", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onFavouriteClick(String code, String eventName, String posterUrl, String date, String eventTime) {
    // Forwarded unchanged; the fragment changes no mark itself here and leaves that to
    // setEventChecked calls.
    listener.toggleFavourite(code, eventName, posterUrl, date, eventTime);
  }
}
