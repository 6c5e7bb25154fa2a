/*
 * Wraps one private SharedPreferences file with typed getters and setters for strings, ints, a
 * boolean and string lists. Each call looks the file up again through prefs, so no state is held
 * beyond its name. Writes use apply, which updates the in-memory values at once and writes to disk
 * in the background, so a read right after a put sees the new value. A list is kept as one JSON
 * array string under its key.
 */
package com.selnolin.yujianbao.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings, all in the file "YJB".
 */
public class PreferencesUtils {
    private static final String NAME = "YJB";

    private static SharedPreferences prefs(Context context) {
        // Mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences(NAME, 0);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // An absent key reads as true, not false.
        return prefs(context).getBoolean(key, true);
    }

    // A stored string list, in order; an empty list when nothing is stored.
    public static List<String> getList(Context context, String key) {
        List<String> list = new ArrayList<>();
        try {
            // An absent key parses as "[]" and gives an empty list; a stored string that is not a
            // JSON array fails here and also gives an empty list.
            JSONArray array = new JSONArray(getString(context, key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    // Stored as a JSON array string.
    public static void putList(Context context, String key, List<String> list) {
        putString(context, key, new JSONArray(list).toString());
    }

    public static void removeStrList(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
