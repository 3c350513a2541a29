/*
 * Loads event sections from the repository for the view and keeps a Firebase node under
 * users/<email> in step with a local list of joined events. start attaches a child listener that
 * mirrors that node into joinedEvents, then subscribes to sections with the work on the io
 * scheduler and the results on the main thread. toggleEvent checks joinedEvents to decide whether
 * to delete the matching children or push a new EventInfo, and updates the view at once. getEvents
 * exposes the same list that the listener updates.
 */
package com.quadenex.plugin.features.bottomBar.eventslist;

import app.event.model.EventInfo;
import io.reactivex.observers.DisposableObserver;
import app.event.model.Section;
import app.event.data.network.events.EventsRepository;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.quadenex.plugin.common.sharedpreferences.UserPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EventListPresenterImpl implements EventListPresenter {

  private DatabaseReference usersRef;
  private EventListView view;
  /**
   * Scratch result of updateJoined, read by toggleEvent right after the call.
   */
  private boolean joined;
  private List<EventInfo> joinedEvents = new ArrayList<>();
  private ChildEventListener joinedEventsListener;
  private EventsRepository repository;

  public EventListPresenterImpl(EventListView view, EventsRepository repository, UserPreferences prefs) {
    this.view = view;
    this.repository = repository;

    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference databaseReference = database.getReference();
    // The user node path is built once here from the email that prefs returns.
    usersRef = databaseReference.child("users").child(prefs.getUserEmail());
  }

  /**
   * Sets joined to true when any entry in joinedEvents has an equal event code; eventCode must not
   * be null, since equals is called on it.
   */
  private void updateJoined(String eventCode) {
    joined = false;
    for (EventInfo event : joinedEvents) {
      if (eventCode.equals(event.getEventCode())) {
        joined = true;
      }
    }
  }

  // Keeps the local list of joined events in sync with the user's node.
  private void listenForJoinedEvents() {
    Query query = usersRef.orderByChild("eventCode");
    // Cleared before the listener is attached so a repeated start does not keep stale entries. The
    // contains check below skips duplicates. A repeated start replaces the earlier listener.
    joinedEvents.clear();
    if (joinedEventsListener != null) query.removeEventListener(joinedEventsListener);
    joinedEventsListener = query.addChildEventListener(new ChildEventListener() {
      @Override
      public void onChildAdded(DataSnapshot dataSnapshot, String s) {
        EventInfo event = dataSnapshot.getValue(EventInfo.class);
        // contains compares with EventInfo.equals, so an entry equal to one already held is not
        // added a second time.
        if (!joinedEvents.contains(event)) joinedEvents.add(event);
      }

      @Override
      public void onChildMoved(DataSnapshot dataSnapshot, String s) {

      }

      @Override
      public void onChildRemoved(DataSnapshot dataSnapshot) {
        EventInfo eventToRemove = dataSnapshot.getValue(EventInfo.class);
        // Removes every entry with the removed child's eventCode; i-- steps back so the element
        // shifted into slot i is checked too. Example: [A, B, B] with B removed deletes index 1,
        // rechecks index 1, deletes it again and leaves [A].
        for (int i = 0; i < joinedEvents.size(); i++) {
          if (eventToRemove != null && eventToRemove.eventCode != null &&
                  eventToRemove.eventCode.equals(joinedEvents.get(i).getEventCode())){
            joinedEvents.remove(i--);
          }
        }
      }

      @Override
      public void onChildChanged(DataSnapshot dataSnapshot, String s) {
      }


      @Override
      public void onCancelled(DatabaseError databaseError) {
      }

    });
  }

  @Override
  public void start() {
    listenForJoinedEvents();

    // Sections with an empty section list are skipped; completion hides the loading state, while
    // an error shows the load error instead.
    repository.getSections()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<Section>() {
          @Override
          public void onComplete() {
            view.hideLoading();
          }

          @Override
          public void onNext(Section section) {
            if (section.section().size() > 0) {
              view.showSections(section);
            }
          }

          @Override
          public void onError(Throwable throwable) {
            view.showLoadError();
          }
        });
  }

  @Override
  public void stop() {

  }

  @Override
  public void toggleEvent(final String eventCode, final String eventName, final String posterURL, final String eventDate, final String eventTime) {
    // Joined state comes from the locally mirrored list, not from a fresh read of the database.
    joined = false;
    updateJoined(eventCode);
    if (joined) {
      // Fetches once every child whose eventCode equals this code, deletes each and unchecks it
      // per deleted child; the child listener then drops them from joinedEvents.
      usersRef.orderByChild("eventCode").equalTo(eventCode).addListenerForSingleValueEvent(new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
          for (DataSnapshot ds : dataSnapshot.getChildren()) {
            ds.getRef().removeValue();
            view.setEventChecked(eventCode, false);
          }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
        }

      });
      // Runs right after the query is started, before its result arrives.
      view.showEventRemoved();
    } else {
      EventInfo event = new EventInfo();
      event.setEventCode(eventCode);
      event.setEventName(eventName);
      event.setEventPosterUrl(posterURL);
      event.setEventStartDate(eventDate);
      event.setEventStartTime(eventTime);
      // push writes under a generated key; the child listener later adds the entry to
      // joinedEvents, and the view is checked without waiting for the write.
      usersRef.push()
              .setValue(event);

      view.setEventChecked(eventCode, true);
      view.showEventAdded();
    }

  }

  @Override
  public List<EventInfo> getEvents() {
    // Returns the live list itself, so callers see later updates from the child listener.
    return joinedEvents;
  }

}
