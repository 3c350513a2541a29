/*
 * Stand-in for Firebase Realtime Database's Query (see FirebaseDatabase): children of a location,
 * ordered by a child key and optionally filtered by its value.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final String orderBy;
    private final String equalTo;

    Query(FirebaseDatabase database, List<String> path, String orderBy, String equalTo) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderBy, value);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        ChildListener childListener = new ChildListener(listener);
        synchronized (database) {
            database.childListeners.add(childListener);
            childListener.update();
        }
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        synchronized (database) {
            // Drops the listener from every location it was added to, not only from this query as
            // Firebase does.
            database.childListeners.removeIf(childListener -> childListener.listener == listener);
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot;
        synchronized (database) {
            JsonObject matching = new JsonObject();
            children().forEach(matching::add);
            snapshot = new DataSnapshot(new DatabaseReference(database, path), matching);
        }
        database.mainThread.post(() -> listener.onDataChange(snapshot));
    }

    /** The matching children in order, each a copy. */
    Map<String, JsonElement> children() {
        List<Map.Entry<String, JsonElement>> entries = new ArrayList<>();
        JsonElement node = database.read(path);
        if (node != null && node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : node.getAsJsonObject().entrySet()) {
                if (equalTo == null || equalTo.equals(value(entry.getValue()))) {
                    entries.add(entry);
                }
            }
        }
        // Without orderByChild, children stay in insertion order, where Firebase orders them by
        // key.
        if (orderBy != null) {
            // Compares values as strings with nulls first, so 10 sorts before 9; Firebase orders
            // numbers by value and puts booleans before numbers and strings.
            entries.sort(Comparator.comparing((Map.Entry<String, JsonElement> entry) -> value(entry.getValue()),
                    Comparator.nullsFirst(Comparator.naturalOrder())));
        }
        Map<String, JsonElement> children = new LinkedHashMap<>();
        entries.forEach(entry -> children.put(entry.getKey(), entry.getValue().deepCopy()));
        return children;
    }

    private DataSnapshot snapshot(Map.Entry<String, JsonElement> child) {
        return new DataSnapshot(new DatabaseReference(database, path).child(child.getKey()), child.getValue());
    }

    private String value(JsonElement child) {
        JsonElement value = child.isJsonObject() ? child.getAsJsonObject().get(orderBy) : null;
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    /** Tells its listener which matching children came, changed or went since it last looked. */
    class ChildListener {
        private final ChildEventListener listener;
        private Map<String, JsonElement> known = new LinkedHashMap<>();

        ChildListener(ChildEventListener listener) {
            this.listener = listener;
        }

        void update() {
            Map<String, JsonElement> now = children();
            String previous = null;
            for (Map.Entry<String, JsonElement> child : now.entrySet()) {
                DataSnapshot snapshot = snapshot(child);
                String previousKey = previous;
                if (!known.containsKey(child.getKey())) {
                    database.mainThread.post(() -> listener.onChildAdded(snapshot, previousKey));
                } else if (!known.get(child.getKey()).equals(child.getValue())) {
                    // onChildMoved is never raised, even when a change reorders a child, unlike
                    // Firebase.
                    database.mainThread.post(() -> listener.onChildChanged(snapshot, previousKey));
                }
                previous = child.getKey();
            }
            for (Map.Entry<String, JsonElement> child : known.entrySet()) {
                if (!now.containsKey(child.getKey())) {
                    DataSnapshot snapshot = snapshot(child);
                    database.mainThread.post(() -> listener.onChildRemoved(snapshot));
                }
            }
            known = now;
        }
    }
}
