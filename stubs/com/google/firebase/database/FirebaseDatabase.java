/*
 * Stand-in for Firebase Realtime Database, which the registry does not serve: a small local tree
 * of JSON values with the members the app calls. Listeners are called on the main thread. With
 * persistence enabled the tree is kept in the app's files between runs.
 */
package com.google.firebase.database;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final Gson gson = new Gson();
    final Handler mainThread = new Handler(Looper.getMainLooper());
    final List<Query.ChildListener> childListeners = new ArrayList<>();
    JsonObject root = new JsonObject();
    private File file;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public synchronized void setPersistenceEnabled(boolean enabled) {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        file = enabled ? new File(context.getFilesDir(), "firebase-database.json") : null;
        // Called before any other use, as the SDK requires: the tree is what was kept, or empty.
        childListeners.clear();
        root = new JsonObject();
        if (file != null && file.exists()) {
            try {
                root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Node at the path, or null. */
    synchronized JsonElement read(List<String> path) {
        JsonElement node = root;
        for (String key : path) {
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(key);
        }
        return node;
    }

    /** Writes (or with null removes) the node at the path, then tells the listeners. */
    synchronized void write(List<String> path, JsonElement value) {
        JsonObject parent = root;
        for (String key : path.subList(0, path.size() - 1)) {
            JsonElement child = parent.get(key);
            if (child == null || !child.isJsonObject()) {
                if (value == null) {
                    return;
                }
                child = new JsonObject();
                parent.add(key, child);
            }
            parent = child.getAsJsonObject();
        }
        String last = path.get(path.size() - 1);
        if (value == null) {
            parent.remove(last);
        } else {
            parent.add(last, value);
        }
        // Nothing goes to a server, unlike Firebase: with persistence off, every write is lost
        // when the process ends.
        if (file != null) {
            try {
                Files.write(file.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        for (Query.ChildListener listener : new ArrayList<>(childListeners)) {
            listener.update();
        }
    }
}
