package com.prilenex.service.beatlight.scanner;

/**
 * Flags for one scanner; only reset and the two flags set inside it are synchronized.
 */
public class ScannerState {
    private static final String LOG_TAG = "[ScannerState]";
    private static final boolean DEBUG = false;

    private boolean bluetoothOn;
    private boolean locationEnabled;
    private boolean filterMatched;
    private boolean started = false;

    public ScannerState(boolean bluetoothOn, boolean hasLocation) {
        this.bluetoothOn = bluetoothOn;
        this.locationEnabled = hasLocation;
    }

    /**
     * Clears bluetoothOn so later manager calls skip start and stop until onBluetoothOn sets it
     * again.
     */
    public synchronized void reset() {
        bluetoothOn = false;
        filterMatched = false;
    }

    public void onBluetoothOn() {
        bluetoothOn = true;
    }

    public void clearFilterMatch() {
        filterMatched = false;
    }

    public boolean isFilterMatched() {
        return filterMatched;
    }

    public boolean isBluetoothOn() {
        return bluetoothOn;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isStarted() {
        return started;
    }

    public void setFilterMatched() {
        filterMatched = true;
    }

    /**
     * Deliberately empty; resetState does not change any flag.
     */
    public void onReset() {

    }

    public void setStarted() {
        started = true;
    }

    public void setStopped() {
        started = false;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }
}
