/*
 * Keeps values in one private SharedPreferences file named prefs; every instance from with opens
 * that same file, so values saved through one read back through any other.
 */
package com.dorvelia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved login state in one SharedPreferences file.
 */
public class Prefs {

    private final SharedPreferences mPreferences;

    private Prefs(Context context) {
        mPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static Prefs with(Context context) {
        return new Prefs(context);
    }

    public void save(String key, boolean value) {
        // apply updates memory at once and writes to disk later, so a following get sees the value
        // even before the write finishes.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void save(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }
}
