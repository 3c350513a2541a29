/*
 * Keeps a local list of the signed-in user's events in step with that user's node under "users" in
 * the Firebase Realtime Database, and pushes changes to a MyEventsView. The constructor fixes the
 * database reference from the email in UserPreferences. loadEvents attaches a child listener that
 * appends added children and removes deleted ones by event code. removeEvent deletes matching
 * children in the database; if loadEvents has attached its listener, each deletion then arrives in
 * onChildRemoved, which updates the shared events list.
 */
package com.quadenex.plugin.features.bottomBar.myevents;

import android.util.Log;

import app.event.model.EventInfo;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.quadenex.plugin.common.sharedpreferences.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class MyEventsPresenterImpl implements MyEventsPresenter {
    private MyEventsView view;
    private UserPreferences preferences;
    private DatabaseReference userEventsRef;
    /**
     * Handed by reference to view.showEvents, so the positions later sent to notifyItemRemoved
     * index this same list.
     */
    private List<EventInfo> events;

    public MyEventsPresenterImpl(MyEventsView view, UserPreferences preferences) {
        this.events = new ArrayList<>();
        this.view = view;
        this.preferences = preferences;
        // The user node is keyed by whatever string UserPreferences returns for the email, fixed
        // once here for the presenter's lifetime.
        userEventsRef = FirebaseDatabase.getInstance().getReference().child("users").child(preferences.getUserEmail());
    }


    @Override
    public void loadEvents() {
        // Ordering by eventStartDate makes the initial onChildAdded calls arrive in start-date
        // order, so appending keeps the list sorted by start date.
        Query childRef = userEventsRef.orderByChild("eventStartDate");
        childRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {

            }

            // Adds a received event once and refreshes the list
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
                EventInfo event = dataSnapshot.getValue(EventInfo.class);
                // The duplicate check relies on EventInfo's equals, unlike removal, which matches
                // by eventCode.
                if (!events.contains(event)) {
                    events.add(event);
                    view.showEvents(events);
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                EventInfo event = dataSnapshot.getValue(EventInfo.class);
                if (event != null) {
                    for (int i = 0; i < events.size(); i++) {
                        // Removal matches on eventCode, so every entry sharing the removed child's
                        // code is dropped, not just one.
                        if (event.eventCode.equals(events.get(i).getEventCode())) {
                            events.remove(i);
                            view.notifyItemRemoved(i);
                            // Stepping i back rechecks the element that shifted into slot i. For
                            // example, with codes [A,B,B] and B removed: at i=1 the first B goes,
                            // i drops to 0, the loop raises it to 1 again, and the second B is
                            // removed too.
                            i--;
                        }
                    }
                } else {
                    // A removed child that cannot be read as EventInfo gets the generic error
                    // instead of a list update.
                    view.showError("Oops something went wrong");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                view.showError("Oops something went wrong");
            }
        });
    }


    @Override
    public void removeEvent(String eventCode) {
        // A one-shot read finds the children whose eventCode equals the argument and deletes each
        // one. onEventDeleted fires once per match, after the delete is issued but before it is
        // confirmed, and not at all when nothing matches.
        userEventsRef.orderByChild("eventCode").equalTo(eventCode).addListenerForSingleValueEvent(new ValueEventListener() { // new state of database
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e("Before Loop", "Before loop");
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    // removeValue works asynchronously; the local list changes later, through
                    // onChildRemoved.
                    child.getRef().removeValue();
                    Log.e("In Loop", "In loop");
                    view.onEventDeleted();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                view.showError("Oops something went wrong");
            }
        });
    }

}
