/*
 * Reads and writes single settings in a private SharedPreferences file named after the package.
 * The runtime type of the default or value picks the call: a Long goes to getLong or putLong, and
 * anything else is cast to Boolean.
 */
package com.lanretec.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings in one SharedPreferences file. The type of the value (or of the default) picks the
 * getter and setter: Boolean or Long.
 */
public class PreferenceStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object def) {
        SharedPreferences sp = prefs(context);
        if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        }
        return sp.getBoolean(key, (Boolean) def);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putBoolean(key, (Boolean) value);
        }
        // apply changes the in-memory values at once and writes the file in the background.
        editor.apply();
    }
}
