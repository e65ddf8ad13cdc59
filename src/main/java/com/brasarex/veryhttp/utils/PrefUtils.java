package com.brasarex.veryhttp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's stored values. A value comes back in the boxed type of its default, as it was put.
 * The names of users who logged in on this device live in a file of their own, so that the
 * login field can still offer them after clear() on logout; clear() keeps the first-run flag too.
 */
public class PrefUtils {

    private static final String NAME = "config";
    private static final String USERS_NAME = "users";
    private static final String USERS_KEY = "users";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object def) {
        SharedPreferences sp = prefs(context);
        if (def instanceof Integer) return sp.getInt(key, (Integer) def);
        if (def instanceof Boolean) return sp.getBoolean(key, (Boolean) def);
        if (def instanceof Long) return sp.getLong(key, (Long) def);
        if (def instanceof Float) return sp.getFloat(key, (Float) def);
        return sp.getString(key, (String) def);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /** Forgets every value, but not the user names kept for the login field nor the first-run flag. */
    public static void clear(Context context) {
        boolean firstGuide = (boolean) get(context, "isfirstguide", true);
        prefs(context).edit().clear().putBoolean("isfirstguide", firstGuide).apply();
    }

    public static void saveUser(Context context, String username) {
        HashSet<String> users = getUsers(context);
        users.add(username);
        context.getSharedPreferences(USERS_NAME, Context.MODE_PRIVATE).edit().putStringSet(USERS_KEY, users).apply();
    }

    public static HashSet<String> getUsers(Context context) {
        Set<String> users = context.getSharedPreferences(USERS_NAME, Context.MODE_PRIVATE).getStringSet(USERS_KEY, null);
        return users == null ? new HashSet<String>() : new HashSet<>(users);
    }
}
