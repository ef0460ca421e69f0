package com.navercorp.vtech.broadcast.record.listener;

public interface ExtMicConnectionListener {
    /**
     * Devices are named here by string only, with no index as in the camera listener.
     */
    void onAttach(String deviceName);
    void onDetach(String deviceName);
}
