// Stand-in for the Firebase Realtime Database client: a path into the JSON file that
// FirebaseDatabase names, read when a listener is added.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    /**
     * The listeners added and not yet removed; a removed one hears nothing more.
     */
    private static final List<ValueEventListener> listeners = new ArrayList<>();

    private final String file;
    private final String path;

    DatabaseReference(String file, String path) {
        this.file = file;
        this.path = path;
    }

    /**
     * Reads the file now and delivers the data at this path, or the failure to read it, on the main
     * thread.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        Runnable delivery;
        try {
            Object value = DataSnapshot.plain(new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8)));
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
                }
            }
            final DataSnapshot snapshot = new DataSnapshot(value);
            delivery = new Runnable() {
                @Override
                public void run() {
                    if (listeners.contains(listener)) {
                        listener.onDataChange(snapshot);
                    }
                }
            };
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError();
            delivery = new Runnable() {
                @Override
                public void run() {
                    if (listeners.contains(listener)) {
                        listener.onCancelled(error);
                    }
                }
            };
        }
        new Handler(Looper.getMainLooper()).post(delivery);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
