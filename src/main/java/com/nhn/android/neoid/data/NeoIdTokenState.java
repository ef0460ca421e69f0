package com.nhn.android.neoid.data;

/** Login state reported by NeoIdSdkManager.getState(). */
public enum NeoIdTokenState {
    /** init has not been called. */
    NEED_INIT,
    /** no access token is stored. */
    NEED_LOGIN,
    /** an access token is stored. */
    OK
}
