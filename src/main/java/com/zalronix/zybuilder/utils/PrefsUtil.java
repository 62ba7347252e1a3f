/*
 * Reads and writes single values in a private SharedPreferences file, by default the one named by
 * PREFS_NAME. get and put choose the typed accessor from the runtime class of the value or default
 * passed in, so callers must cast the returned Object themselves.
 */
package com.zalronix.zybuilder.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
    private static String PREFS_NAME = "ZYBulder";

    public static void clearAll(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // commit writes synchronously here, whereas put uses apply, which returns before the write
        // reaches disk.
        editor.clear();
        editor.commit();
    }

    public static void remove(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return getFromFile(context, PREFS_NAME, key, defaultObject);
    }

    public static Object getFromFile(Context context, String fileName, String key, Object defaultObject) {
        // A null default throws here. Types other than String, Integer, Boolean, Float or Long
        // (Double, for example) fall through to return null. If the stored value's type differs
        // from the default's, the typed getter throws ClassCastException.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    public static void put(Context context, String key, Object object) {
        putToFile(context, PREFS_NAME, key, object);
    }

    public static void putToFile(Context context, String fileName, String key, Object object) {
        // Primitives arrive autoboxed, so put(context, key, 5) stores an int. An unsupported type
        // writes nothing, though apply still runs.
        String type = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }

        editor.apply();
    }
}
