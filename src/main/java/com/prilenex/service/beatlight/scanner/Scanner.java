package com.prilenex.service.beatlight.scanner;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.ParcelUuid;

import androidx.annotation.NonNull;

import com.prilenex.service.DiscoveredBluetoothDevice;
import com.prilenex.service.beatlight.manager.BeatlightControlManager;
import com.prilenex.service.utils.CheckUtils;
import com.prilenex.service.utils.LogHelper;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * Wraps one BLE scan with a device filter and state flags; matches reach the callback only as
 * batches.
 */
public class Scanner {
    private static final String LOG_TAG = "[Scanner]";
    private static final boolean DEBUG = false;

    private final ScannerDeviceFilter deviceFilter;
    private final ScannerState state;
    private static final ParcelUuid serviceUuid = new ParcelUuid(BeatlightControlManager.SERVICE_UUID);
    private CallBack callBack;

    public interface CallBack {
        void onDevicesFound(List<DiscoveredBluetoothDevice> devices);
    }

    /**
     * A negative rssi turns on the RSSI filter; zero or above leaves it off.
     */
    public Scanner(String name, int rssi) {
        deviceFilter = new ScannerDeviceFilter(serviceUuid, name, rssi);
        state = new ScannerState(true, true);
    }

    public static ScannerDeviceFilter getFilterOf(Scanner paramScanner) {
        return paramScanner.deviceFilter;
    }

    public static ScannerState getStateOf(Scanner paramScanner) {
        return paramScanner.state;
    }

    public static CallBack getCallBackOf(Scanner paramScanner) {
        return paramScanner.callBack;
    }

    /**
     * Not called within this class, so the adapter and location receivers are never registered by
     * it.
     */
    private void registerReceivers(Application app) {
        app.registerReceiver(adapterStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        if (CheckUtils.isLocationModeCheckNeeded()) {
            app.registerReceiver(locationModeReceiver, new IntentFilter(LocationManager.MODE_CHANGED_ACTION));
        }
    }

    /**
     * Each filter toggle rebuilds the filtered list and sets filterMatched to whether anything
     * still passes.
     */
    public void setNameFilterEnabled(boolean filterEnable) {
        if (deviceFilter.setNameFilterEnabled(filterEnable)) {
            state.setFilterMatched();
        } else {
            state.clearFilterMatch();
        }
    }

    public void setRssiFilterEnabled(boolean filterEnable) {
        if (deviceFilter.setRssiFilterEnabled(filterEnable)) {
            state.setFilterMatched();
        } else {
            state.clearFilterMatch();
        }
    }

    public void setUuidFilterEnabled(boolean filterEnable) {
        if (deviceFilter.setUuidFilterEnabled(filterEnable)) {
            state.setFilterMatched();
        } else {
            state.clearFilterMatch();
        }
    }

    public ScannerDeviceFilter getDeviceFilter() {
        return deviceFilter;
    }

    public ScannerState getState() {
        return state;
    }

    public void resetState() {
        state.onReset();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void startScan() {
        // Guards against registering the same callback twice while a scan is running.
        if (state.isStarted()) {
            return;
        }

        // Report delay of 100 ms makes results arrive through onBatchScanResults in batches rather
        // than one by one.
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(100L)
                .setUseHardwareBatchingIfSupported(false)
                .build();
        // A null filter list scans all advertisers; name, UUID and RSSI checks happen in
        // ScannerDeviceFilter.
        BluetoothLeScannerCompat.getScanner().startScan(null, settings, scanCallback);
        state.setStarted();
    }

    public void stopScan() {
        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        // Clearing devices here means the next scan starts with no per-device history.
        deviceFilter.resetDevices();
        state.setStopped();
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(@NonNull List<ScanResult> results) {
            boolean isDeviceFound = false;
            for (ScanResult device : results) {
                // filterResult records or updates the device on each call, so it runs for every
                // result even after a match is found.
                if (deviceFilter.filterResult(device) || isDeviceFound) {
                    isDeviceFound = true;
                }

                if (deviceFilter.filterResult(device)) {
                    LogHelper.debugIf(DEBUG, LOG_TAG, "onBatchScanResults", "DEVICE NAME : "
                            + device.getDevice().getName() + " "
                            + device.getDevice().getAddress().toString() + " "
                            + String.valueOf(device.getRssi()));
                }
            }
            if (isDeviceFound) {
                deviceFilter.updateFilteredDevices();
                state.setFilterMatched();

                // callBack is not null-checked; a scan started before setCallBack may throw on the
                // first matching batch.
                callBack.onDevicesFound(deviceFilter.getFilteredDevices());
                LogHelper.debugIf(DEBUG, LOG_TAG, "onBatchScanResults", "DEVICE NEW");
            }

        }

        @Override
        public void onScanFailed(int errorCode) {
            state.setStopped();
        }

        @Override
        public void onScanResult(int callbackType, @NonNull ScanResult result) {
            // Single results only update the filter; the callback is fired from batches alone.
            if (deviceFilter.filterResult(result)) {
                deviceFilter.updateFilteredDevices();
                state.setFilterMatched();
            }
        }
    };

    private final BroadcastReceiver locationModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean locationEnabled = CheckUtils.isLocationEnabled(context);
            state.setLocationEnabled(locationEnabled);
        }
    };

    private final BroadcastReceiver adapterStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int adapterState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.STATE_OFF);
            int prevState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE,
                    BluetoothAdapter.STATE_OFF);

            switch (adapterState) {
                case BluetoothAdapter.STATE_TURNING_ON:

                    break;
                case BluetoothAdapter.STATE_ON:
                    state.onBluetoothOn();
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                case BluetoothAdapter.STATE_OFF:
                    // Act only on the first off transition, so the TURNING_OFF to OFF sequence
                    // stops the scan once.
                    if (prevState != BluetoothAdapter.STATE_TURNING_OFF &&
                            prevState != BluetoothAdapter.STATE_OFF) {
                        stopScan();
                        state.reset();
                    }
                    break;
            }
        }
    };

}
