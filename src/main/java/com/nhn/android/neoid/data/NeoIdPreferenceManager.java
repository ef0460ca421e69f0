/*
 * Each instance opens the private NeoIdPreference file. Three string keys hold the token, guest id
 * and guest number, and each reads back as "" when unset.
 */
package com.nhn.android.neoid.data;

import android.content.Context;
import android.content.SharedPreferences;

/** Stores the NeoId access token and the guest id/number in the app's private preferences. */
public class NeoIdPreferenceManager {
    private static final String PREF_NAME = "NeoIdPreference";
    private static final String KEY_ACCESS_TOKEN = "NEOID_ACCESS_TOKEN";
    private static final String KEY_GUEST_ID = "NEOID_GUEST_ID";
    private static final String KEY_GUEST_ID_NO = "NEOID_GUEST_ID_NO";

    private final SharedPreferences mPreferences;

    public NeoIdPreferenceManager(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getNeoIdAccessToken() {
        return mPreferences.getString(KEY_ACCESS_TOKEN, "");
    }

    public boolean setNeoIdAccessToken(String token) {
        // commit writes before returning and reports success. Each setter is a separate write, so
        // setting the token and guest values is not one atomic change.
        return mPreferences.edit().putString(KEY_ACCESS_TOKEN, token).commit();
    }

    public String getGuestId() {
        return mPreferences.getString(KEY_GUEST_ID, "");
    }

    public boolean setGuestId(String guestId) {
        return mPreferences.edit().putString(KEY_GUEST_ID, guestId).commit();
    }

    public String getGuestIdNo() {
        return mPreferences.getString(KEY_GUEST_ID_NO, "");
    }

    public boolean setGuestIdNo(String guestIdNo) {
        return mPreferences.edit().putString(KEY_GUEST_ID_NO, guestIdNo).commit();
    }
}
