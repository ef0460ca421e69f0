package com.naver.vapp.auth.snshelper.tencentqq;

import android.content.Context;
import android.content.SharedPreferences;

public class TencentQQAccessTokenKeeper {

    private static final String PREFERENCES_NAME = "com_tencent_qq_android";

    public static void saveToken(Context context, String uid, String
            access_token, long expires_in, String refresh_token) {
        // A missing context or access token skips the save, and any previously stored values stay
        // as they were.
        if (context == null || access_token == null) {
            return;
        }
        // expires_in is in seconds and becomes an absolute epoch time in ms. For example, 7200
        // gives now + 7,200,000.
        long expiresTime = System.currentTimeMillis() + 1000 * expires_in;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_APPEND).edit();
        editor.putString("uid", uid);
        editor.putString("access_token", access_token);
        // The key "expires_in" holds the absolute expiry time, not the duration that was passed
        // in.
        editor.putLong("expires_in", expiresTime);
        editor.putString("refresh_token", refresh_token);
        // apply() writes asynchronously. A read right after this sees the editor's values in
        // memory.
        editor.apply();
    }

    public static void clearToken(Context context) {
        if (context == null) {
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_APPEND).edit();
        // Removes every key in this preferences file, not just the four that saveToken writes.
        editor.clear();
        editor.apply();
    }
}
