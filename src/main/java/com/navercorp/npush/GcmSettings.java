package com.navercorp.npush;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the intent service class name, cached in a static field and persisted in the shared
 * preferences file also used by GcmInstanceHelper.
 */
public class GcmSettings {
    private static final String PREF_CLASSNAME = "com.nhn.android.gcm";
    private static final String KEY_CLASSNAME = "className";
    private static String intentServiceClassName = null;

    public static String getIntentServiceClassName(Context context) {
        // The cache is filled once per process; a stored name wins, otherwise
        // "<packageName>.GcmIntentService" is used and is not written back.
        if (intentServiceClassName == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREF_CLASSNAME, Context.MODE_PRIVATE);
            intentServiceClassName = prefs.getString(KEY_CLASSNAME, null);
            if (intentServiceClassName == null) {
                intentServiceClassName = context.getPackageName() + ".GcmIntentService";
            }
        }
        GcmLogger.d("[GcmSettings] Get IntentService ClassName : " + intentServiceClassName);
        return intentServiceClassName;
    }

    public static void setIntentServiceClassName(Context context, String className) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_CLASSNAME, Context.MODE_PRIVATE);
        // commit() writes synchronously, so the value is on disk before the cache is updated.
        prefs.edit().putString(KEY_CLASSNAME, className).commit();
        intentServiceClassName = className;
        GcmLogger.d("[GcmSettings] Set IntentService ClassName : " + intentServiceClassName);
    }
}
