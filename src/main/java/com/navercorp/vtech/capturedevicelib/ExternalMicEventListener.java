package com.navercorp.vtech.capturedevicelib;

/**
 * Reports external mic attach and detach by device name.
 */
public interface ExternalMicEventListener {
    void onAttach(String deviceName);

    void onDetach(String devicename);
}
