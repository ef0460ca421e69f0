package com.naver.vapp.ui.common.popupnotice;

import android.content.Context;

/**
 * Stores, per popup notice key, the time until which the notice stays hidden (-2 for never again).
 */
public class PopupNoticePrefs {
    private static final String PREF_NAME = "popup_notice";

    public static void setHiddenUntil(Context context, String key, long time) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putLong(key, time).apply();
    }

    public static long getCloseTime(Context context, String key, long defaultValue) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }
}
