package com.prilenex.service.beatlight.scanner;

import android.os.ParcelUuid;

import com.prilenex.service.DiscoveredBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Keeps every scanned device with its RSSI history and derives the list that passes the UUID and
 * RSSI filters.
 */
public class ScannerDeviceFilter {
    private static final String LOG_TAG = "[ScannerDeviceFilter]";
    private static final boolean DEBUG = false;

    /**
     * These fields belong to each filter, so every instance keeps its own values.
     */
    private int rssiThreshold = -50;
    private String nameFilter;
    private ParcelUuid serviceUuid;
    private final List<DiscoveredBluetoothDevice> devices = new ArrayList<>();
    private List<DiscoveredBluetoothDevice> filteredDevices = null;
    private boolean uuidFilterEnabled = false;
    private boolean nameFilterEnabled = false;
    private boolean rssiFilterEnabled = false;

    public ScannerDeviceFilter(ParcelUuid serviceUuid, String nameFilter, int rssiThreshold) {

        if (serviceUuid != null) {
            this.serviceUuid = serviceUuid;
            this.uuidFilterEnabled = true;
        } else {
            this.uuidFilterEnabled = false;
        }

        if (nameFilter != null) {
            this.nameFilter = nameFilter;
            this.nameFilterEnabled = true;
        } else {
            this.nameFilterEnabled = false;
        }

        if (rssiThreshold < 0) {
            this.rssiThreshold = rssiThreshold;
            this.rssiFilterEnabled = true;
        } else {
            this.rssiFilterEnabled = false;
        }
    }

    private boolean matchesName(String deviceName) {
        // A device with no advertised name passes the name filter.
        return !nameFilterEnabled || deviceName == null || (deviceName.equals(nameFilter));
    }

    private int findDeviceIndex(ScanResult device) {
        int index = 0;
        for (DiscoveredBluetoothDevice discoveredDevice : devices) {
            if (discoveredDevice.matchesScanResult(device)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    private boolean matchesRssi(int rssi) {
        // Inclusive: with the default threshold of -50, an RSSI of -50 passes and -51 does not.
        return !rssiFilterEnabled || rssi >= rssiThreshold;
    }

    private boolean matchesUuid(ScanResult device) {
        if (!uuidFilterEnabled) {
            return true;
        }

        final ScanRecord scanRecord = device.getScanRecord();
        // With the UUID filter on, a result with no scan record or UUID list never passes.
        if (scanRecord == null) {
            return false;
        }

        List<ParcelUuid> uuids = scanRecord.getServiceUuids();
        if (uuids == null) {
            return false;
        }

        return uuids.contains(serviceUuid);
    }
    
    /**
     * Uses each device's strongest RSSI, so a device that once reached the threshold stays in even
     * after it weakens.
     */
    public synchronized boolean updateFilteredDevices() {
        final List<DiscoveredBluetoothDevice> newFilteredDevices = new java.util.ArrayList<>();

        for (DiscoveredBluetoothDevice deviceFinderWithInBeatlightPayLoad : devices) {
            final ScanResult deviceResultTemp = deviceFinderWithInBeatlightPayLoad.getScanResult();
            final int MaxRssi = deviceFinderWithInBeatlightPayLoad.getMaxRssi();

            boolean found = true;
            found = found && matchesUuid(deviceResultTemp);
            // The name filter is applied here as well as when a result is recorded in filterResult.
            found = found && matchesName(deviceResultTemp.getDevice().getName());
            found = found && matchesRssi(MaxRssi);
            if (found) {
                newFilteredDevices.add(deviceFinderWithInBeatlightPayLoad);
            }
        }
        filteredDevices = newFilteredDevices;
        return !newFilteredDevices.isEmpty();
    }

    public synchronized void clearDevices() {
        devices.clear();
        filteredDevices = null;
    }

    public synchronized void resetDevices() {
        devices.clear();
        filteredDevices = null;
    }

    /**
     * Records the result even when it then fails the UUID or RSSI check, so later results build on
     * its RSSI history.
     */
    public synchronized boolean filterResult(ScanResult result) {
        // Extract device info
        final String name = result.getDevice().getName();
        result.getDevice().getAddress().toString();
        result.getRssi();

        // Results failing the name check are dropped before being recorded.
        if (!matchesName(name)) {
            return false;
        }

        DiscoveredBluetoothDevice device;
        final int deviceIndex = findDeviceIndex(result);

        if (deviceIndex == -1) {
            device = new DiscoveredBluetoothDevice(result);
            devices.add(device);
        } else {
            device = devices.get(deviceIndex);
        }

        device.update(result);

        // A device already in the last filtered list keeps passing, whatever this result's UUID or
        // RSSI shows.
        return (filteredDevices != null && filteredDevices.contains(device)) ||
                (matchesUuid(result) && matchesRssi(device.getMaxRssi()));
    }

    public boolean setNameFilterEnabled(boolean nameFilterEnabled) {
        this.nameFilterEnabled = nameFilterEnabled;
        return updateFilteredDevices();
    }

    public boolean setRssiFilterEnabled(boolean rssiFilterEnabled) {
        this.rssiFilterEnabled = rssiFilterEnabled;
        return updateFilteredDevices();
    }

    public boolean setUuidFilterEnabled(boolean uuidFilterEnabled) {
        this.uuidFilterEnabled = uuidFilterEnabled;
        return updateFilteredDevices();
    }

    /**
     * Returns null until the first updateFilteredDevices and after each reset.
     */
    public synchronized List<DiscoveredBluetoothDevice> getFilteredDevices() {
        return filteredDevices;
    }
}
