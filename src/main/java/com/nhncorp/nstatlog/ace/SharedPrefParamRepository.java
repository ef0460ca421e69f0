/*
 * Stores the last event time as a long under one key of a private preferences file. loadTime
 * returns -1 until saveTime has run once.
 */
package com.nhncorp.nstatlog.ace;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * ParamRepository kept in the app's shared preferences.
 */
public class SharedPrefParamRepository implements ParamRepository {
    private static final String PREF_NAME = "nstatlog_ace";
    private static final String KEY_LAST_EVENT_TIME = "lastEventTime";

    private final SharedPreferences preferences;

    public SharedPrefParamRepository(Context context) {
        this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public long loadTime() {
        return preferences.getLong(KEY_LAST_EVENT_TIME, -1);
    }

    @Override
    public void saveTime(long time) {
        // apply writes to disk in the background; a later loadTime sees the new value at once.
        preferences.edit().putLong(KEY_LAST_EVENT_TIME, time).apply();
    }
}
