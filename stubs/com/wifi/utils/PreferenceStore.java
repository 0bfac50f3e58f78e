// Stands for an outside library (com.wifi.utils) that no registry serves: a small working replacement.
package com.wifi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences on SharedPreferences: a default store and named stores.
 */
public class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(String store) {
        return AppContext.get().getSharedPreferences(store, Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        return prefs(AppContext.get().getPackageName() + "_preferences");
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public int getInt(String store, String key, int def) {
        return prefs(store).getInt(key, def);
    }

    public void putInt(String store, String key, int value) {
        prefs(store).edit().putInt(key, value).apply();
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public String getString(String store, String key, String def) {
        return prefs(store).getString(key, def);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putString(String store, String key, String value) {
        prefs(store).edit().putString(key, value).apply();
    }
}
