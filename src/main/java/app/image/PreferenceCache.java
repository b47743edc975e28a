/*
 * Puts an in-memory map in front of SharedPreferences for int and string values. Getters answer
 * from the map when it holds a value of the requested type. Otherwise they read the named
 * preferences file or, if that file lacks the key, the default preferences, and they never fill
 * the map. Setters skip a value equal to the cached one; otherwise they update the map and queue
 * the value into the named file only. Map access runs under LOCK, while preference reads and
 * writes run outside it.
 */
package app.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

// In-memory cache in front of SharedPreferences.
public class PreferenceCache {
    /**
     * Every CACHE access in this class happens while holding this monitor.
     */
    public static final Object LOCK = new Object();
    /**
     * Maps each key to its last written Integer or String, and can map a string key to null; it is
     * a plain HashMap, so it is only touched under LOCK.
     */
    public static final Map<String, Object> CACHE = new HashMap<>();

    public static int getInt(Context context, String key, int defValue) {
        synchronized (LOCK) {
            if (CACHE.containsKey(key)) {
                Object cached = CACHE.get(key);
                // A cached value of another type, for example a String under the same key, falls
                // through to the preference read.
                if (cached instanceof Integer) {
                    return (Integer) cached;
                }
            }
        }
        // With no context nothing can be read, so defValue is returned.
        if (context == null) return defValue;
        SharedPreferences prefs = context.getSharedPreferences("NEW_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        // A key present only in the default preferences is read from there; if neither file has
        // it, defValue comes back.
        if (prefs != null && prefs.contains(key)) {
            return prefs.getInt(key, defValue);
        } else {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (prefs != null) {
                return prefs.getInt(key, defValue);
            }
        }
        return defValue;
    }

    public static String getString(Context context, String key, String defValue) {
        synchronized (LOCK) {
            if (CACHE.containsKey(key)) {
                Object cached = CACHE.get(key);
                if (cached instanceof String) {
                    return (String) cached;
                }
            }
        }
        if (context == null) return defValue;
        SharedPreferences prefs = context.getSharedPreferences("NEW_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        if (prefs != null && prefs.contains(key)) {
            return prefs.getString(key, defValue);
        } else {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (prefs != null) {
                return prefs.getString(key, defValue);
            }
        }
        return defValue;
    }

    public static void putInt(Context context, String key, int value) {
        synchronized (LOCK) {
            if (CACHE.containsKey(key)) {
                Object cached = CACHE.get(key);
                if (cached instanceof Integer) {
                    // Example: after putInt(ctx, "k", 5), a second putInt(ctx, "k", 5) returns
                    // here without touching preferences.
                    if (((Integer) cached) == value) {
                        return;
                    }
                }
            }
        }
        // A null context returns before the map is updated, so the value is neither cached nor
        // stored.
        if (context == null) return;
        SharedPreferences prefs = context.getSharedPreferences("NEW_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        if (prefs != null) {
            synchronized (LOCK) {
                // The map is updated before the editor runs; apply commits in memory at once and
                // writes to disk asynchronously, reporting no failure.
                CACHE.put(key, value);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public static void putString(Context context, String key, String value) {
        synchronized (LOCK) {
            if (CACHE.containsKey(key)) {
                Object cached = CACHE.get(key);
                if (cached instanceof String) {
                    if (((String) cached).equals(value)) {
                        return;
                    }
                } else if (cached == null && value == null) {
                    // HashMap keeps null values, so a key cached as null matches a null value and
                    // the write is skipped.
                    return;
                }
            }
        }
        if (context == null) return;
        SharedPreferences prefs = context.getSharedPreferences("NEW_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        if (prefs != null) {
            synchronized (LOCK) {
                CACHE.put(key, value);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }
}
