/*
 * Callback contract for beacon events (event code, identifier, major, minor) and for named
 * callbacks with data and an action.
 */
package com.rennetec.library;

public interface ProximityListener {
    void onEvent(int what, String beaconIdentifier, int major, int minor);
    void onCallback(String name, Object callbackData, Action action);
}
