package com.renberel.supplier.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Named settings kept in the "config" shared preferences. Each getter returns its default when
 * the key is missing or holds a value of another type.
 */
public class ConfigService {
    private final SharedPreferences preferences;

    public ConfigService(Context context) {
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        try {
            return preferences.getBoolean(name, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public int getInt(String name, int defaultValue) {
        try {
            return preferences.getInt(name, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String getString(String name, String defaultValue) {
        try {
            return preferences.getString(name, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
}
