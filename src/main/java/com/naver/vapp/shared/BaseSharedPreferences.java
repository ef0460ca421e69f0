package com.naver.vapp.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.naver.vapp.VApplication;

/**
 * Base of the app's preference stores: each subclass names its preference file; values are read
 * with a typed default and written with apply().
 */
public abstract class BaseSharedPreferences {

    public abstract String getPreferenceName();

    public int getPreferenceMode() {
        return Context.MODE_PRIVATE;
    }

    public int getVersion() {
        return 0;
    }

    protected SharedPreferences getSharedPreferences() {
        return VApplication.getContext().getSharedPreferences(getPreferenceName(), getPreferenceMode());
    }

    protected void putInt(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    protected void putLong(String key, long value) {
        getSharedPreferences().edit().putLong(key, value).apply();
    }

    protected void putBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    protected void putString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    /**
     * Returns the String stored under key, or null when it was never written.
     */
    protected String get(String key) {
        return getSharedPreferences().getString(key, null);
    }

    /**
     * Reads the value stored under key with the type of the given default, or the default when
     * the key was never written.
     */
    @SuppressWarnings("unchecked")
    protected <T> T getWithDefault(String key, T defaultValue) {
        SharedPreferences prefs = getSharedPreferences();
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(prefs.getInt(key, (Integer) defaultValue));
        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(prefs.getLong(key, (Long) defaultValue));
        } else if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(prefs.getBoolean(key, (Boolean) defaultValue));
        } else if (defaultValue instanceof Float) {
            return (T) Float.valueOf(prefs.getFloat(key, (Float) defaultValue));
        }
        return (T) prefs.getString(key, (String) defaultValue);
    }
}
