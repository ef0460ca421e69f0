package com.prilenex.service.beatlight.manager;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.prilenex.service.DiscoveredBluetoothDevice;
import com.prilenex.service.beatlight.interfaces.BeatlightScannerInterface;
import com.prilenex.service.beatlight.scanner.Scanner;
import com.prilenex.service.beatlight.scanner.ScannerState;
import com.prilenex.service.utils.LogHelper;

import java.util.List;

/**
 * Singleton that runs one scan attempt at a time and reports exactly one outcome to the listener:
 * found, no device, or Bluetooth disabled.
 */
public class BeatlightScannerManager {
    private static final String LOG_TAG = "[BeatlightScannerManager]";
    private static final boolean DEBUG = false;

    private static BeatlightScannerManager instance;
    private BeatlightScannerInterface listener;

    // 상태 관리
    public static final int STATE_SCANNING = 1;
    public static final int STATE_FOUND = 2;
    public static final int STATE_NO_DEVICE = 3;
    public static final int STATE_BLUETOOTH_DISABLED = 4;
    private int state;
    /**
     * Starts at 1 and is incremented before each onScanError call, so the first timeout reports 2.
     */
    private int scanCount = 1;

    // 메시지 핸들러 관련
    private final int MSG_TIMEOUT = 1000;
    private final int MSG_DEVICE_FOUND = 1001;
    private final int MSG_BLUETOOTH_DISABLED = 1002;
    private final int SCAN_TIMEOUT_MS = 10000;

    // 스캔 관련 변수
    private Context context;
    private Scanner scanner;
    private boolean waitingForStableDevice;
    private DiscoveredBluetoothDevice candidateDevice;
    private DiscoveredBluetoothDevice foundDevice;

    private BeatlightScannerManager(@NonNull Context context) {
        this.context = context;
        this.scanCount = 1;
    }

    public static BeatlightScannerManager getInstance(Context context) {
        if (instance == null) {
            instance = new BeatlightScannerManager(context);
        }
        return instance;
    }

    public void clearInstance() {
        instance = null;
    }

    public void setListener(BeatlightScannerInterface listener) {
        this.listener = listener;
    }

    private boolean isBluetoothEnabled() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    public void startScanner(String filterName, int filterRssi) {
        LogHelper.debugIf(DEBUG, LOG_TAG, "startScanner", "FILTER NAME : " + filterName + " FILTER RSSI : " + filterRssi);

        // If neither a stable device nor a Bluetooth-disabled result arrives within 10 seconds,
        // MSG_TIMEOUT ends the attempt as "no device".
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, SCAN_TIMEOUT_MS);

        waitingForStableDevice = false;
        candidateDevice = null;
        foundDevice = null;

        scanner = new Scanner(filterName, filterRssi);

        // The scanner is new here, so its state starts with bluetoothOn true and the Bluetooth
        // check falls to the live adapter.
        startScan(scanner.getState());

        // The callback is set after startScan, so a batch delivered before this line would find
        // callBack still null inside Scanner.
        scanner.setCallBack(results -> handleScanResults(results));
    }

    public void reset() {
        stopScan();
        handler.removeMessages(MSG_TIMEOUT);
        candidateDevice = null;
        foundDevice = null;
    }

    /**
     * A device counts as found only when the same strongest device wins two batches in a row and
     * is still the candidate 100 ms later.
     */
    private void handleScanResults(List<DiscoveredBluetoothDevice> results) {
        if (results != null && results.size() > 0) {
            // Seeding with foundDevice keeps a device already being confirmed in play unless a
            // batch entry beats its RSSI.
            DiscoveredBluetoothDevice device = foundDevice;

            for (DiscoveredBluetoothDevice deviceFindWithInBeatlightPayLoad : results) {
                if (device == null || deviceFindWithInBeatlightPayLoad.getRssi() > device.getRssi()) {
                    device = deviceFindWithInBeatlightPayLoad;
                }
            }

            // Second consecutive win for the candidate: lock it in as foundDevice and confirm
            // after a short delay instead of at once.
            if (candidateDevice != null && candidateDevice.equals(device)) {
                // The flag keeps later matching batches from stacking more delayed checks while
                // one is pending.
                if (!waitingForStableDevice) {
                    waitingForStableDevice = true;
                    foundDevice = candidateDevice;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If the candidate was replaced during the 100 ms, the flag is cleared
                            // so a later match can start a new confirmation.
                            if (candidateDevice != null && candidateDevice.equals(foundDevice)) {
                                stopScanFromInner();
                                handler.removeMessages(MSG_TIMEOUT);
                                handler.sendEmptyMessage(MSG_DEVICE_FOUND);
                            } else {
                                waitingForStableDevice = false;
                            }
                        }
                    }, 100);
                }
            } else if (candidateDevice == null || device.getRssi() > candidateDevice.getRssi()) {
                candidateDevice = device;
            }
        }
    }

    private void stopScanFromInner() {
        stopScan();
    }

    private void startScan(ScannerState state) {
        LogHelper.debugIf(DEBUG, LOG_TAG, "startScan", "");

        // If the scanner state reports Bluetooth off, nothing happens here and only the timeout
        // can end the attempt.
        if (state.isBluetoothOn()) {
            if (isBluetoothEnabled()) {
                this.state = STATE_SCANNING;
                clearScan();
                LogHelper.debugIf(DEBUG, LOG_TAG, "startScan", "STATE_BLE_DISABLED");
                scanner.startScan();

                // Only true if a filter change has already matched on this scanner, since
                // clearScan just reset the flag; then the attempt ends at once as "no device".
                if (state.isFilterMatched()) {
                    updateNoDevice();
                    clearScan();
                }
            } else {
                // Bluetooth is off at the adapter: cancel the timeout so the listener gets only
                // the disabled result, not a later "no device".
                handler.removeMessages(MSG_TIMEOUT);
                handler.sendEmptyMessage(MSG_BLUETOOTH_DISABLED);

                if (this.state == STATE_SCANNING) {
                    clearScan();
                }
            }
        }
    }

    private void stopScan() {
        LogHelper.debugIf(DEBUG, LOG_TAG, "stopScan", "");

        if (isBluetoothEnabled()) {
            // scanner.stopScan runs only while the scanner state still reports Bluetooth on.
            if (scanner != null && scanner.getState() != null && scanner.getState().isBluetoothOn()) {
                scanner.stopScan();
            }
        } else {
            handler.removeMessages(MSG_TIMEOUT);
            handler.sendEmptyMessage(MSG_BLUETOOTH_DISABLED);
        }

        clearScan();
    }

    private void clearScan() {
        LogHelper.debugIf(DEBUG, LOG_TAG, "clearScan", "");
        // resetDevices drops accumulated RSSI history, so the next scan rebuilds candidates from
        // scratch.
        if (scanner != null && isBluetoothEnabled()) {
            scanner.getDeviceFilter().resetDevices();
            scanner.getState().clearFilterMatch();
        }
    }

    public void onBluetoothDisabled() {
        LogHelper.debugIf(DEBUG, LOG_TAG, "BluetoothDisabled", "STATE_BLE_DISABLED");
        state = STATE_BLUETOOTH_DISABLED;
        if (listener != null) {
            listener.onScanFinished();
        }
    }

    /**
     * Every result goes through this handler so the listener is called from its thread, including
     * results from the delayed confirmation.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TIMEOUT) {
                updateNoDevice();
            }
            if (msg.what == MSG_DEVICE_FOUND) {
                updateFindDevice();
            }
            if (msg.what == MSG_BLUETOOTH_DISABLED) {
                onBluetoothDisabled();
            }
        }
    };

    /**
     * Expects foundDevice to be non-null, which holds when reached through MSG_DEVICE_FOUND; a
     * direct call before confirmation would throw.
     */
    public void updateFindDevice() {
        DiscoveredBluetoothDevice discoveredBluetoothDevice = foundDevice;

        LogHelper.debugIf(DEBUG, LOG_TAG, "updateFindDevice", "FIND_DEVICE_COMPLETED : " + discoveredBluetoothDevice.getName() + " " + discoveredBluetoothDevice.getAddress() + " " + discoveredBluetoothDevice.getRssi());

        stopScan();

        state = STATE_FOUND;
        if (listener != null) {
            listener.onDeviceDiscovered(discoveredBluetoothDevice);
        }
    }

    public void updateNoDevice() {
        LogHelper.debugIf(DEBUG, LOG_TAG, "updateNoDevice", "STATE_BLE_DEVICE_NO : " + ("mScanCount = " + scanCount));

        scanCount++;

        stopScan();

        state = STATE_NO_DEVICE;
        if (listener != null) {
            listener.onScanError(scanCount);
        }
    }

}
