// Stand-in for the Firebase Realtime Database (not served): one in-memory tree for the process.
// Each write replaces the nodes on its path, and every listener whose data changed is called on
// the main thread; a new listener gets the current data at once.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    static final Gson GSON = new Gson();

    private static final Object NONE = new Object();
    private static FirebaseDatabase instance;

    // Inner nodes are TreeMaps that are never changed once in the tree, so an old root still
    // shows the data as it was before a write.
    private TreeMap<String, Object> root = new TreeMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private long lastPushTime;
    private int pushCount;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // Chronological, unique keys, so that pushed children sort in the order they were pushed.
    synchronized String pushKey() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        pushCount = now == lastPushTime ? pushCount + 1 : 0;
        lastPushTime = now;
        return String.format(Locale.ROOT, "-%013d%05d", now, pushCount);
    }

    synchronized void write(String[] path, Object value) {
        TreeMap<String, Object> before = root;
        Object after = put(root, path, 0, normalize(value));
        root = after == null ? new TreeMap<String, Object>() : (TreeMap<String, Object>) after;
        for (Listener listener : listeners) {
            notifyChange(listener.callback, at(before, listener.path), at(root, listener.path));
        }
    }

    synchronized void addListener(String[] path, Object callback) {
        listeners.add(new Listener(path, callback));
        // A value listener hears the current data even when there is none; a child listener hears
        // each existing child as added.
        notifyChange(callback, callback instanceof ValueEventListener ? NONE : null, at(root, path));
    }

    synchronized void readOnce(String[] path, ValueEventListener callback) {
        notifyChange(callback, NONE, at(root, path));
    }

    synchronized void removeListener(Object callback) {
        listeners.removeIf(listener -> listener.callback == callback);
    }

    private static class Listener {
        final String[] path;
        final Object callback;

        Listener(String[] path, Object callback) {
            this.path = path;
            this.callback = callback;
        }
    }

    private void notifyChange(Object callback, Object before, Object after) {
        if (Objects.equals(before, after)) {
            return;
        }
        if (callback instanceof ValueEventListener) {
            ValueEventListener listener = (ValueEventListener) callback;
            DataSnapshot snapshot = new DataSnapshot(after);
            post(() -> listener.onDataChange(snapshot));
            return;
        }
        ChildEventListener listener = (ChildEventListener) callback;
        TreeMap<String, Object> old = children(before);
        TreeMap<String, Object> now = children(after);
        for (Map.Entry<String, Object> child : old.entrySet()) {
            if (!now.containsKey(child.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(child.getValue());
                post(() -> listener.onChildRemoved(snapshot));
            }
        }
        for (Map.Entry<String, Object> child : now.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(child.getValue());
            String previous = now.lowerKey(child.getKey());
            if (!old.containsKey(child.getKey())) {
                post(() -> listener.onChildAdded(snapshot, previous));
            } else if (!old.get(child.getKey()).equals(child.getValue())) {
                post(() -> listener.onChildChanged(snapshot, previous));
            }
        }
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    private static TreeMap<String, Object> children(Object node) {
        return node instanceof TreeMap ? (TreeMap<String, Object>) node : new TreeMap<String, Object>();
    }

    private static Object at(Object node, String[] path) {
        for (String key : path) {
            node = children(node).get(key);
        }
        return node;
    }

    // Returns a copy of node with value at path; an emptied node becomes null, as in Firebase.
    private static Object put(Object node, String[] path, int index, Object value) {
        if (index == path.length) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>(children(node));
        Object child = put(copy.get(path[index]), path, index + 1, value);
        if (child == null) {
            copy.remove(path[index]);
        } else {
            copy.put(path[index], child);
        }
        return copy.isEmpty() ? null : copy;
    }

    // Stores what Firebase stores: maps as nodes without null entries, whole numbers as Long,
    // other numbers as Double, and beans as the map of their fields.
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) && !Double.isInfinite(number) ? (Object) (long) number : (Object) number;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Map) {
            TreeMap<String, Object> node = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    node.put(String.valueOf(entry.getKey()), child);
                }
            }
            return node.isEmpty() ? null : node;
        }
        return normalize(fromJson(GSON.toJsonTree(value)));
    }

    private static Object fromJson(JsonElement json) {
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) json).entrySet()) {
                map.put(entry.getKey(), fromJson(entry.getValue()));
            }
            return map;
        }
        if (json.isJsonArray()) {
            Map<String, Object> map = new LinkedHashMap<>();
            JsonArray array = (JsonArray) json;
            for (int i = 0; i < array.size(); i++) {
                map.put(String.valueOf(i), fromJson(array.get(i)));
            }
            return map;
        }
        if (json.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = (JsonPrimitive) json;
        return primitive.isBoolean() ? primitive.getAsBoolean()
                : primitive.isNumber() ? (Object) primitive.getAsDouble() : primitive.getAsString();
    }
}
