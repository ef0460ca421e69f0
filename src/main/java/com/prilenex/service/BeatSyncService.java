package com.prilenex.service;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.prilenex.service.beatlight.interfaces.BeatlightConnectionInterface;
import com.prilenex.service.beatlight.interfaces.BeatlightScannerInterface;
import com.prilenex.service.beatlight.manager.BeatlightConnectionManager;
import com.prilenex.service.beatlight.manager.BeatlightScannerManager;
import com.prilenex.service.beatsync.interfaces.BeatSyncLoadInterface;
import com.prilenex.service.beatsync.manager.BeatSyncData;
import com.prilenex.service.beatsync.manager.BeatSyncLoadManager;
import com.prilenex.service.utils.CheckUtils;
import com.prilenex.service.utils.LogHelper;

public class BeatSyncService implements BeatSyncLoadInterface, BeatlightScannerInterface,
        BeatlightConnectionInterface {
    private static final String LOG_TAG = "[BeatSyncService]";
    private static final boolean DEBUG = false;
    private static final int INITIAL = 0;

    // Live or VOD type
    public enum BeatSyncServiceType {
        BSS_TYPE_VOD,
        BSS_TYPE_LIVE,
    }

    // Represents the possible states of the player
    public enum BeatSyncPlayerState {
        BSS_PLAYER_NONE,
        BSS_PLAYER_ERROR,
        BSS_PLAYER_FULLSCREEN,
        BSS_PLAYER_VIDEO_LOADING,
        BSS_PLAYER_VIDEO_LOADED,
        BSS_PLAYER_VIDEO_STARTED,
        BSS_PLAYER_VIDEO_ENDED,
        BSS_PLAYER_PLAYBACK_BUFFERING,
        BSS_PLAYER_PLAYBACK_PAUSED,
        BSS_PLAYER_PLAYBACK_PLAYING,
        BSS_PLAYER_PLAYBACK_TIME,
        BSS_PLAYER_PLAYBACK_SEEKTO,
        BSS_PLAYER_PLAYBACK_STOPPED,
    }

    // Represents the states of the BeatSyncService
    public enum BeatSyncServiceState {
        BSS_STATE_IDLE,
        BSS_STATE_DEVICE_CHECK,
        BSS_STATE_SCANNING,
        BSS_STATE_CONNECTING,
        BSS_STATE_LOADING,
        BSS_STATE_SYNCING,
        BSS_STATE_LOST,
    }

    // Represents the possible error states of the BeatSyncService
    public enum BeatSyncErrorState {
        BSS_ERROR_NONE,
        BSS_ERROR_NETWORK_NOT_CONNECTED,
        BSS_ERROR_BLUETOOTH_DISABLE,
        BSS_ERROR_GPS_DISABLE,
        BSS_ERROR_SYNC_SERVER,
        BSS_ERROR_SYNC_KEY,
        BSS_ERROR_SYNC_DATA,
        BSS_ERROR_SYNC_UPDATE,
        BSS_ERROR_SCAN_DEVICE_NO,
        BSS_ERROR_DEVICE_LOST,
    }

    private BeatSyncServiceState serviceState;
    private BeatSyncErrorState errorState;
    private BeatSyncPlayerState playerState;
    private static BeatSyncService instance = null;
    private Context context = null;
    private BeatSyncServiceInterface listener = null;
    private BeatlightScannerManager scannerManager = null;
    private BeatlightConnectionManager connectionManager = null;
    public BeatSyncLoadManager loadManager = null;
    private BeatSyncData[] syncDataArray = null;
    private DiscoveredBluetoothDevice discoveredDevice = null;

    /**
     * Static, so the name and URL are kept across service instances until set again.
     */
    private static String deviceName;
    private static String syncUrl;
    private BeatSyncData currentData = null;
    public boolean deviceReady = false;
    private boolean hasDevice = false;
    public int connectionAttempts = 1;
    private int loadErrorCode = 1;
    private int scannerInit = 1;

    public long playbackTime = 0;
    public String videoPath = null;

    private int syncDataCount = 0;
    private int syncIndex = 0;
    private int lastSentIndex = 0;
    private boolean needsResync = true;

    private boolean syncActive = false;
    private int pendingCount = 0;
    public int spare = 0;
    public boolean syncRunning;
    public boolean syncFirstTick = true;
    public long syncBaseTime;
    public long lastSyncTime;
    public long elapsedTime;
    public long syncTime;
    public boolean buffering = false;
    public boolean playerPlaying = false;
    public boolean fullscreen = false;
    public boolean released = false;
    public BeatSyncServiceType serviceType;
    public Thread syncThread;

    /**
     * Restarts the prerequisite check from IDLE when the network returns.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!CheckUtils.isNetworkConnected(context)) {
                LogHelper.debugIf(DEBUG, LOG_TAG, "BroadcastReceiver", "NETWORK OFF");
                return;
            }

            LogHelper.debugIf(DEBUG, LOG_TAG, "BroadcastReceiver", "NETWORK ON");
            if (serviceState == BeatSyncServiceState.BSS_STATE_IDLE) {
                BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_DEVICE_CHECK);
            }
        }
    };

    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        LogHelper.debugIf(DEBUG, LOG_TAG, "BroadcastReceiver", "BLUETOOTH - STATE_OFF");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        LogHelper.debugIf(DEBUG, LOG_TAG, "BroadcastReceiver", "BLUETOOTH - STATE_TURNING_OFF");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        LogHelper.debugIf(DEBUG, LOG_TAG, "BroadcastReceiver", "BLUETOOTH - STATE_ON");
                        if (serviceState == BeatSyncServiceState.BSS_STATE_IDLE) {
                            BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_DEVICE_CHECK);
                        }
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        LogHelper.debugIf(DEBUG, LOG_TAG, "BroadcastReceiver", "BLUETOOTH - STATE_TURNING_ON");
                        break;
                }
            }
        }
    };

    private final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isGpsEnabled = CheckUtils.isLocationEnabled(context);
            LogHelper.debugIf(DEBUG, LOG_TAG, "BroadcastReceiver", "LOCATION - " + isGpsEnabled);
            if (isGpsEnabled &&
                    serviceState == BeatSyncServiceState.BSS_STATE_IDLE) {
                BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_DEVICE_CHECK);
            }
        }
    };

    private BeatSyncService(@NonNull Context context) {
        this.context = context;
        listener = null;
        serviceState = BeatSyncServiceState.BSS_STATE_IDLE;
        errorState = BeatSyncErrorState.BSS_ERROR_NONE;
        playerState = BeatSyncPlayerState.BSS_PLAYER_NONE;
        LogHelper.setEnabled(DEBUG);

        initScannerManager(this.context);
        initConnectionManager(this.context);
        initLoadManager(this.context);

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        this.context.registerReceiver(networkReceiver, filter);
        
        IntentFilter filter2 = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        this.context.registerReceiver(bluetoothReceiver, filter2);
        
        IntentFilter filter3 = new IntentFilter(LocationManager.MODE_CHANGED_ACTION);
        this.context.registerReceiver(locationReceiver, filter3);
    }

    /**
     * Runs on its own thread and reads fields written from the main thread and manager callbacks
     * without locking.
     */
    public class PlayerSyncRunnable implements Runnable {
        @Override
        public void run() {
            while (syncRunning) {
                try {
                    if (getServiceState() == BeatSyncServiceState.BSS_STATE_SYNCING) {
                        // While paused, not yet loaded or without a ready device the loop idles at
                        // one-second steps instead of the 10 ms sync rate.
                        if (!isPlayerPlaying() || !isSyncActive() || !isDeviceReady()) {
                            Thread.sleep(1000);
                            continue;
                        }

                        // The player reports time only at coarse intervals, so between reports the
                        // position is extrapolated from the uptime clock: if the last report was
                        // 5000 and 120 ms of uptime have passed since it was first seen, syncTime
                        // is 5120.
                        if (lastSyncTime == getPlaybackTime()) {
                            // The base time is taken on the first loop that sees an unchanged
                            // report, so elapsed time counts from that loop, not from when the
                            // report arrived.
                            if (syncFirstTick) {
                                syncBaseTime = SystemClock.uptimeMillis();
                                syncFirstTick = false;
                            }
                            elapsedTime = SystemClock.uptimeMillis() - syncBaseTime;
                            syncTime = lastSyncTime + elapsedTime;
                        } else {
                            lastSyncTime = getPlaybackTime();
                            syncTime = lastSyncTime;
                            syncFirstTick = true;
                        }

                        // After a seek, start or resume, the index is recomputed from the time
                        // once; afterwards tickSync advances it one entry at a time.
                        if (isNeedsResync()) {
                            setSyncIndexToTime(syncTime);
                        } else {
                            tickSync(syncTime);
                        }

                        Thread.sleep(10);
                    } else {
                        Thread.sleep(1000);
                    }
                } catch (Exception e) {
                    // keep polling until syncRunning is cleared
                }
            }
        }
    }

    // --- Getters and Setters ---

    public DiscoveredBluetoothDevice getDiscoveredDevice() {
        return this.discoveredDevice;
    }

    private void setDiscoveredDevice(DiscoveredBluetoothDevice device) {
        this.discoveredDevice = device;
        hasDevice = true;
    }

    private void clearDiscoveredDevice() {
        hasDevice = false;
        this.discoveredDevice = null;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String name) {
        deviceName = name;
    }

    private boolean hasDevice() {
        return this.hasDevice;
    }

    private boolean isNeedsResync() {
        return this.needsResync;
    }

    private void setNeedsResync() {
        this.needsResync = true;
    }

    private void clearNeedsResync() {
        this.needsResync = false;
    }

    private long getPlaybackTime() {
        return this.playbackTime;
    }

    private void setPlaybackTime(long time) {
        this.playbackTime = time;
    }

    public void setSyncUrl(String url) {
        syncUrl = url;
    }

    public String getSyncUrl() {
        return syncUrl;
    }

    private BeatSyncServiceType getServiceType() {
        return this.serviceType;
    }

    private void setServiceType(BeatSyncServiceType type) {
        this.serviceType = type;
    }

    public boolean isSyncActive() {
        return this.syncActive;
    }

    private void activateSync() {
        setNeedsResync();
        this.syncActive = true;
    }

    private void deactivateSync() {
        this.syncActive = false;
    }

    private boolean isPlayerPlaying() {
        return this.playerPlaying;
    }

    private void setPlayerPlaying() {
        LogHelper.debugIf(DEBUG, LOG_TAG, "setPlayerPlaying", "");
        this.playerPlaying = true;
    }

    private void clearPlayerPlaying() {
        LogHelper.debugIf(DEBUG, LOG_TAG, "clearPlayerPlaying", "");
        this.playerPlaying = false;
    }

    public int getConnectionAttempts() {
        return this.connectionAttempts;
    }

    private void incrementConnectionAttempts() {
        this.connectionAttempts++;
    }

    public int getLoadErrorCode() {
        return this.loadErrorCode;
    }

    public boolean isDeviceReady() {
        return this.deviceReady;
    }

    private void markDeviceReady() {
        this.deviceReady = true;
    }

    private void markDeviceNotReady() {
        this.deviceReady = false;
    }

    public int getScannerInit() {
        return this.scannerInit;
    }

    private BeatSyncServiceState getServiceState() {
        return this.serviceState;
    }

    private void setServiceState(BeatSyncServiceState state) {
        LogHelper.debugIf(DEBUG, LOG_TAG, "setBeatSyncServiceState", state.toString());
        this.serviceState = state;
        if (listener != null) {
            listener.onBeatSyncServiceState(state);
        }
    }

    private BeatSyncErrorState getErrorState() {
        return this.errorState;
    }

    private void setErrorState(BeatSyncErrorState errState) {
        LogHelper.debugIf(DEBUG, LOG_TAG, "setBeatSyncErrorState", errState.toString());
        this.errorState = errState;
        if (listener != null) {
            listener.onBeatSyncServiceError(errState);
        }
        BeatSyncErrorHander(errState);
    }

    private BeatSyncPlayerState getPlayerState() {
        return this.playerState;
    }

    private void setPlayerState(BeatSyncPlayerState state) {
        this.playerState = state;
    }

    // --- Main Logic ---

    private void notifySyncAction(int index, boolean sent) {
        LogHelper.debugIf(DEBUG, LOG_TAG, "setSync", "IDX[" + index + "] " + sent);
        if (listener != null) {
            listener.onBeatSyncServiceAction(index, sent);
        }
    }

    private void BeatSyncErrorHander(BeatSyncErrorState errState) {
        LogHelper.debugIf(DEBUG, LOG_TAG, "BeatSyncErrorHander", errState.toString());

        switch (errState) {
            case BSS_ERROR_NONE:
            case BSS_ERROR_NETWORK_NOT_CONNECTED:
            case BSS_ERROR_BLUETOOTH_DISABLE:
            case BSS_ERROR_GPS_DISABLE:
            case BSS_ERROR_SYNC_SERVER:
            case BSS_ERROR_SYNC_KEY:
            case BSS_ERROR_SYNC_DATA:
            case BSS_ERROR_SYNC_UPDATE:
            case BSS_ERROR_SCAN_DEVICE_NO:
            case BSS_ERROR_DEVICE_LOST:
                break;
            default:
                break;
        }
    }

    /**
     * Central state machine: the state is published to the listener first, then the action for
     * that state runs. Several actions call back into this method, so one call can step through
     * several states.
     */
    private void BeatSyncServiceHandler(BeatSyncServiceState state) {
        LogHelper.debugIf(DEBUG, LOG_TAG, "BeatSyncServiceHandler", state.toString());

        setServiceState(state);

        switch (state) {
            case BSS_STATE_IDLE:            cancelLoad();           break;
            case BSS_STATE_DEVICE_CHECK:    checkPrerequisites(context); break;
            case BSS_STATE_SCANNING:        startScanning(deviceName); break;
            // An already ready device skips reconnection and goes straight to loading sync data.
            case BSS_STATE_CONNECTING: {
                if (isDeviceReady()) {
                    BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_LOADING);
                } else {
                    connectDevice(discoveredDevice);
                }
                break;
            }
            case BSS_STATE_LOADING:         loadSyncData(syncUrl);  break;
            case BSS_STATE_SYNCING:         startSyncThread();      break;
            case BSS_STATE_LOST:            handleDeviceLost();     break;
        }
    }

    /**
     * Checks network, Bluetooth and location in that order; the first missing one sets IDLE and
     * its error and stops. The receivers restart the check from IDLE when the missing service
     * comes back.
     */
    private void checkPrerequisites(Context context) {
        if (!CheckUtils.isNetworkConnected(context)) { BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_IDLE); setErrorState(BeatSyncErrorState.BSS_ERROR_NETWORK_NOT_CONNECTED); return; }
        if (!CheckUtils.isBluetoothEnabled()) { BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_IDLE); setErrorState(BeatSyncErrorState.BSS_ERROR_BLUETOOTH_DISABLE); return; }
        if (!CheckUtils.isGpsEnabled(context)) { BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_IDLE); setErrorState(BeatSyncErrorState.BSS_ERROR_GPS_DISABLE); return; }

        // Only prerequisite errors are cleared here; sync and scan errors are left for their own
        // handlers to clear.
        if (getErrorState() == BeatSyncErrorState.BSS_ERROR_NETWORK_NOT_CONNECTED ||
            getErrorState() == BeatSyncErrorState.BSS_ERROR_BLUETOOTH_DISABLE ||
            getErrorState() == BeatSyncErrorState.BSS_ERROR_GPS_DISABLE) {
            setErrorState(BeatSyncErrorState.BSS_ERROR_NONE);
        }
        BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_SCANNING);
    }

    private void initScannerManager(Context context) {
        if (scannerManager == null) {
            scannerManager = BeatlightScannerManager.getInstance(context);
            scannerInit = 1;
        }
    }

    private void releaseScannerManager() {
        if (scannerManager != null) {
            stopScanner();
            scannerManager.clearInstance();
            scannerManager = null;
        }
    }

    private void stopScanner() {
        if (scannerManager != null) {
            scannerManager.setListener(null);
            scannerManager.reset();
        }
    }

    /**
     * The old listener is dropped and the found device cleared before a new scan, so only a device
     * from this scan leads to connecting.
     */
    private void startScanning(String name) {
        if (scannerManager == null) return;

        stopScanner();
        discoveredDevice = null;
        hasDevice = false;
        scannerManager.setListener(this);
        scannerManager.startScanner(name, 0);
    }

    private void initConnectionManager(Context context) {
        if (connectionManager == null) {
            connectionManager = BeatlightConnectionManager.getInstance(context);
            deviceReady = false;
            connectionAttempts = 1;
        }
    }

    private void releaseConnectionManager() {
        if (connectionManager != null) {
            disconnectBeatlight();
            connectionManager.clearInstance();
            connectionManager = null;
        }
    }

    private void connectDevice(DiscoveredBluetoothDevice device) {
        if (connectionManager == null) return;
        deviceReady = false;
        connectionManager.setListener(this);
        connectionManager.connect(device);
    }

    private void disconnectBeatlight() {
        if (connectionManager != null) {
            if (connectionManager.isConnected()) {
                connectionManager.disconnect();
            }
            connectionManager.setListener(null);
        }
    }

    private void initLoadManager(Context context) {
        if (loadManager == null) {
            loadManager = BeatSyncLoadManager.getInstance(context);
            loadErrorCode = 1;
        }
    }

    private void releaseLoadManager() {
        if (loadManager != null) {
            resetLoading();
            loadManager.release();
            loadManager = null;
        }
    }

    private void resetSyncData() {
        syncDataArray = null;
        syncDataCount = 0;
        syncIndex = 0;
        needsResync = true;
        syncActive = false;
        lastSentIndex = 0;
    }

    /**
     * The whole array is used; entries are assumed to be ordered by time.
     */
    private boolean initSyncData(BeatSyncData[] data) {
        if (data == null) {
            syncDataCount = 0;
            syncIndex = 0;
            return false;
        }
        int validCount = data.length;
        syncDataArray = data;
        syncDataCount = validCount;
        syncIndex = 0;
        LogHelper.debugIf(DEBUG, LOG_TAG, "SyncDataInit", "mSyncDataCount : " + syncDataCount);
        return true;
    }

    private void loadSyncData(String url) {
        if (loadManager == null) return;

        loadManager.setListener(this);
        resetSyncData();

        // Load type 1 is used for live and 0 for VOD.
        if (getServiceType() == BeatSyncServiceType.BSS_TYPE_LIVE) {
            loadManager.startSyncWithType(url, 1);
        } else {
            loadManager.startSyncWithType(url, 0);
        }
    }

    private void cancelLoad() {
        if (loadManager != null) {
            loadManager.reset();
        }
    }

    private void resetLoading() {
        if (loadManager != null) {
            loadManager.setListener(null);
            loadManager.stopSync();
            resetSyncData();
        }
    }

    /**
     * Only one thread is created; later calls just request a resync so the running thread picks up
     * newly loaded data.
     */
    private void startSyncThread() {
        if (syncThread == null) {
            syncRunning = true;
            Runnable syncRunnable = new PlayerSyncRunnable();
            syncThread = new Thread(syncRunnable);
            syncThread.start();
        }
        setNeedsResync();
    }

    /**
     * The flag is cleared before the interrupt so the loop exits after the interrupt's exception
     * is swallowed.
     */
    private void stopSyncThread() {
        syncRunning = false;
        if (syncThread != null) {
            syncThread.interrupt();
            syncThread = null;
        }
    }

    private void sendSyncData(int index) {
        if (syncDataArray == null) return;

        if (!isSyncActive()) {
            return;
        }

        // An index outside 0..syncDataCount-1 falls back to the first entry instead of throwing.
        int targetIndex = index;
        if (index < 0 || index >= syncDataCount) {
            targetIndex = 0;
        }

        int action = syncDataArray[targetIndex].getMode();
        int color = syncDataArray[targetIndex].getColor();
        int order = syncDataArray[targetIndex].getOrder();

        if (connectionManager != null && isDeviceReady()) {
            // The packed ARGB colour is split into its red, green and blue channels; alpha is
            // dropped.
            connectionManager.sendLightingCommand(action, Color.red(color), Color.green(color),
                    Color.blue(color), order);
            LogHelper.debugIf(DEBUG, LOG_TAG, "SyncDataSend", "[O] IDX[" + targetIndex
                    + "] / A[" + action + "] C[" + Integer.toHexString(color).toUpperCase()
                    + "] / O[" + order + "]");
            notifySyncAction(targetIndex, true);
        } else {
            notifySyncAction(targetIndex, false);
        }

        // Records the index even when the device was not ready and nothing was sent.
        lastSentIndex = targetIndex;
    }

    private void stopSyncSending() {
        if (connectionManager != null && isDeviceReady()) {
            LogHelper.debugIf(DEBUG, LOG_TAG, "SyncDataStop", "");
            setNeedsResync();
            // Mode 1 with all zero colour and order is the command sent when playback pauses or
            // stops; it also forces a resync before the next send.
            connectionManager.sendLightingCommand(1, 0, 0, 0, 0);
        }
    }

    private void sendSyncAt(int index) {
        if (syncDataArray != null && index < syncDataCount) {
            sendSyncData(index);
        }
    }

    /**
     * Same search as setSyncIndexToTime but sends immediately and leaves needsResync set, so the
     * sync thread repeats the search on its next pass.
     */
    private void syncToMilliseconds(long millis) {
        if (!isSyncActive()) return;
        if (syncDataArray == null) return;

        int lastIdx = 0;
        for (int i = 0; i < syncDataCount; i++) {
            if (syncDataArray[i].getTime() < millis) {
                syncDataArray[i].setActive(true);
                lastIdx = i;
            } else {
                syncDataArray[i].setActive(false);
            }
        }
        syncIndex = lastIdx;

        if (syncDataArray != null && lastIdx < syncDataCount) {
            sendSyncData(lastIdx);
        }
        LogHelper.debugIf(DEBUG, LOG_TAG, "SyncMilliseconds", "TIME[" + millis + "]->IDX[" + syncIndex + "]");
    }

    private void setSyncIndexToTime(long millis) {
        if (!isSyncActive() || !isNeedsResync()) return;
        if (syncDataArray == null) return;

        // Picks the last entry whose time is strictly before millis; entries at or after millis
        // are marked inactive so tickSync will fire them. If none is before millis, index 0 is
        // used. Example: times 0, 500, 1000 and millis 700 give index 1.
        int lastIdx = 0;
        for (int i = 0; i < syncDataCount; i++) {
            if (syncDataArray[i].getTime() < millis) {
                syncDataArray[i].setActive(true);
                lastIdx = i;
            } else {
                syncDataArray[i].setActive(false);
            }
        }
        syncIndex = lastIdx;
        LogHelper.debugIf(DEBUG, LOG_TAG, "mSyncDataIndex", "TIME[" + millis + "]->IDX[" + syncIndex + "]");

        if (syncDataArray != null && syncIndex < syncDataCount) {
            sendSyncData(syncIndex);
            // The entry just sent is marked inactive, so tickSync sends it again when its time has
            // passed, before moving to the next one.
            syncDataArray[syncIndex].setActive(false);
        }
        // Clearing the flag hands control to tickSync; it is set again by activateSync,
        // startSyncThread, stopSyncSending or reflashSyncData.
        clearNeedsResync();
    }

    private void tickSync(long millis) {
        if (syncDataArray == null || !isSyncActive()) return;
        if (!isPlayerPlaying()) return;

        if (syncIndex < syncDataCount) {
            BeatSyncData item = syncDataArray[syncIndex];

            // An entry fires once its time has been reached and it is not already active; each
            // entry is sent at most once per pass through the list, since it is marked active and
            // the index moves on.
            if (!isNeedsResync() && millis >= item.getTime()) {
                if (!item.isActive()) {
                    sendSyncData(syncIndex);
                    syncDataArray[syncIndex].setActive(true);
                    syncIndex += 1;
                }
            }
        }

        // For live streams, reaching the end of the loaded entries triggers a new load; the
        // LOADING check keeps this from restarting the load on every tick while one is running.
        if (getServiceType() == BeatSyncServiceType.BSS_TYPE_LIVE &&
            getServiceState() != BeatSyncServiceState.BSS_STATE_LOADING &&
            syncIndex == syncDataCount) {

            LogHelper.debugIf(DEBUG, LOG_TAG, "SyncDataCheck", "LOADING");
            // Reaching here needs syncIndex == syncDataCount; with a count of 0 there is no last
            // entry to keep.
            if (syncDataCount > 0) {
                currentData = syncDataArray[syncDataCount - 1];
            }
            BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_LOADING);
        }
    }

    private void restartSync() {
        setPlaybackTime(0);
        reflashSyncData(playbackTime);
    }

    private void reflashSyncData(long millis) {
        LogHelper.debugIf(DEBUG, LOG_TAG, "setSyncDataReflash", "TIME[" + millis + "]");
        needsResync = true;
        setPlaybackTime(millis);
        syncToMilliseconds(millis);
    }

    /**
     * The error is raised before cleanup so the listener sees it while the old state is still in
     * place.
     */
    private void handleDeviceLost() {
        setErrorState(BeatSyncErrorState.BSS_ERROR_DEVICE_LOST);
        stopSyncThread();
        markDeviceNotReady();
        clearDiscoveredDevice();
        deactivateSync();

        if (currentData != null) {
            currentData.reset();
        }

        // If Bluetooth or location went off the full prerequisite check runs again; otherwise
        // scanning restarts and the attempt counter goes up.
        if (!CheckUtils.isBluetoothEnabled()) {
            BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_DEVICE_CHECK);
        } else if (!CheckUtils.isGpsEnabled(context)) {
            BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_DEVICE_CHECK);
        } else {
            incrementConnectionAttempts();
            BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_SCANNING);
        }
    }

    // --- Public API ---

    public void startBeatSync(BeatSyncServiceType type, String name, String url) {
        setServiceType(type);
        setDeviceName(name);
        setSyncUrl(url);

        LogHelper.debugIf(DEBUG, LOG_TAG, "startBeatSyncService", serviceState.toString());

        // Resumes from the furthest point still valid: no device means rescan, a device not ready
        // also rescans, a ready device without sync data reloads, and live streams always reload
        // to get new entries.
        if (serviceState == BeatSyncServiceState.BSS_STATE_IDLE) {
            BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_DEVICE_CHECK);
        } else if (!hasDevice()) {
            BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_SCANNING);
        } else if (!isDeviceReady()) {
            BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_SCANNING);
        } else if (!isSyncActive()) {
            BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_LOADING);
        } else if (isSyncActive()) {
            if (getServiceType() == BeatSyncServiceType.BSS_TYPE_LIVE) {
                BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_LOADING);
            } else {
                BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_SYNCING);
            }
        } else {
            BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_IDLE);
        }
    }

    public void stopSync() {
        stopSyncThread();
    }

    /**
     * Stops the thread before releasing the managers so it cannot send to a released connection;
     * the receivers are unregistered and the singleton is cleared so the next getInstance builds a
     * new service.
     */
    public void release() {
        stopSyncThread();
        releaseConnectionManager();
        releaseScannerManager();
        releaseLoadManager();

        this.context.unregisterReceiver(networkReceiver);
        this.context.unregisterReceiver(bluetoothReceiver);
        this.context.unregisterReceiver(locationReceiver);

        resetState();
    }

    /**
     * Singleton kept in a static field; the first caller's Context is kept until release.
     */
    public static BeatSyncService getInstance(Context context) {
        if (instance == null) {
            instance = new BeatSyncService(context);
        }
        return instance;
    }

    /**
     * Clearing the instance lets getInstance build a new service; receivers stay registered unless
     * release ran first.
     */
    public void resetState() {
        discoveredDevice = null;
        instance = null;
    }

    public void setListener(BeatSyncServiceInterface listener) {
        this.listener = listener;
    }

    // --- Callbacks from Managers ---

    @Override
    public void onDeviceDiscovered(DiscoveredBluetoothDevice device) {
        LogHelper.debugIf(DEBUG, LOG_TAG, "onDeviceFind",
                "FIND_DEVICE_COMPLETED : " + device.getName() + " " + device.getAddress()
                        + " " + device.getRssi());

        setDiscoveredDevice(device);
        if (scannerManager != null) {
            scannerManager.reset();
        }
        if (getErrorState() == BeatSyncErrorState.BSS_ERROR_SCAN_DEVICE_NO) {
            setErrorState(BeatSyncErrorState.BSS_ERROR_NONE);
        }
        BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_CONNECTING);
    }

    @Override
    public void onDeviceNotSupported() {
        LogHelper.debugIf(DEBUG, LOG_TAG, "onDeviceNotSupported", "DEVICE NOT SUPPORT");
        markDeviceNotReady();
    }

    /**
     * A scan error records the result in scannerInit and starts scanning again right away, with no
     * limit on retries.
     */
    @Override
    public void onScanError(int result) {
        LogHelper.debugIf(DEBUG, LOG_TAG, "onDeviceNo", "FIND_DEVICE_NO " + result);
        scannerInit = result;
        setErrorState(BeatSyncErrorState.BSS_ERROR_SCAN_DEVICE_NO);
        BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_SCANNING);
    }

    /**
     * The end of a scan is treated as Bluetooth having been turned off.
     */
    @Override
    public void onScanFinished() {
        LogHelper.debugIf(DEBUG, LOG_TAG, "onBluetoothDisabled", "BLUETOOTH_DISABLED");
        setErrorState(BeatSyncErrorState.BSS_ERROR_BLUETOOTH_DISABLE);
        BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_IDLE);
    }

    @Override
    public void onConnectionStateChanged(int status) {
        // Both disconnecting (2) and disconnected (3) go to LOST, so a single drop can run the
        // lost handling twice.
        switch (status) {
            case 1:
                LogHelper.debugIf(DEBUG, LOG_TAG, "onConnectStatus", "STATE_CONNECTED");
                break;
            case 0:
                LogHelper.debugIf(DEBUG, LOG_TAG, "onConnectStatus", "STATE_CONNECTING");
                break;
            case 3:
                LogHelper.debugIf(DEBUG, LOG_TAG, "onConnectStatus", "STATE_DISCONNECTED");
                BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_LOST);
                break;
            case 2:
                LogHelper.debugIf(DEBUG, LOG_TAG, "onConnectStatus", "STATE_DISCONNECTING");
                BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_LOST);
                break;
        }
    }

    @Override
    public void onDeviceReady() {
        LogHelper.debugIf(DEBUG, LOG_TAG, "onDeviceReady", "SUPER DEVICE READY");

        markDeviceReady();

        if (getErrorState() == BeatSyncErrorState.BSS_ERROR_DEVICE_LOST) {
            setErrorState(BeatSyncErrorState.BSS_ERROR_NONE);
        }

        if (!isSyncActive()) {
            BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_LOADING);
        } else if (isSyncActive()) {
            if (getServiceType() == BeatSyncServiceType.BSS_TYPE_LIVE) {
                BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_LOADING);
            } else {
                BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_SYNCING);
            }
        }
    }

    @Override
    public void onLinkLoss() {
        LogHelper.debugIf(DEBUG, LOG_TAG, "onDeviceLost", "DEVICE LOST");
        BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_LOST);
    }

    @Override
    public void onSyncTick(int tick, int error) {
        loadErrorCode = error;

        // Load errors are ignored while the device is not ready; loadErrorCode is still stored
        // first.
        if (!isDeviceReady()) return;

        // Each load error records its error state and retries loading right away.
        switch (tick) {
            case 1:
                LogHelper.debugIf(DEBUG, LOG_TAG, "onBeatSyncLoadError", "BEAT_SYNC_ERROR_URL");
                setErrorState(BeatSyncErrorState.BSS_ERROR_SYNC_SERVER);
                BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_LOADING);
                break;
            case 2:
                LogHelper.debugIf(DEBUG, LOG_TAG, "onBeatSyncLoadError", "BEAT_SYNC_ERROR_KEY");
                setErrorState(BeatSyncErrorState.BSS_ERROR_SYNC_KEY);
                BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_LOADING);
                break;
            case 3:
                LogHelper.debugIf(DEBUG, LOG_TAG, "onBeatSyncLoadError", "BEAT_SYNC_ERROR_DATA");
                setErrorState(BeatSyncErrorState.BSS_ERROR_SYNC_DATA);
                BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_LOADING);
                break;
            case 4:
                LogHelper.debugIf(DEBUG, LOG_TAG, "onBeatSyncLoadError", "BEAT_SYNC_ERROR_UPDATE");
                setErrorState(BeatSyncErrorState.BSS_ERROR_SYNC_UPDATE);
                BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_LOADING);
                break;
        }
    }

    @Override
    public void onSyncDataLoaded(BeatSyncData[] items) {
        LogHelper.debugIf(DEBUG, LOG_TAG, "onBeatSyncLoadReady", "[1]");

        // A null result deactivates sync and retries the load only if the device is ready.
        if (!initSyncData(items)) {
            LogHelper.debugIf(DEBUG, LOG_TAG, "onBeatSyncLoadReady", "[5]");
            deactivateSync();
            if (isDeviceReady()) {
                BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_LOADING);
            }
        } else {
            LogHelper.debugIf(DEBUG, LOG_TAG, "onBeatSyncLoadReady", "[2]");
            if (getErrorState() == BeatSyncErrorState.BSS_ERROR_SYNC_SERVER ||
                getErrorState() == BeatSyncErrorState.BSS_ERROR_SYNC_KEY ||
                getErrorState() == BeatSyncErrorState.BSS_ERROR_SYNC_DATA ||
                getErrorState() == BeatSyncErrorState.BSS_ERROR_SYNC_UPDATE) {

                LogHelper.debugIf(DEBUG, LOG_TAG, "onBeatSyncLoadReady", "[3]");
                setErrorState(BeatSyncErrorState.BSS_ERROR_NONE);
            }

            LogHelper.debugIf(DEBUG, LOG_TAG, "onBeatSyncLoadReady", "[4]");

            // Sync starts only with a ready device; otherwise the data stays loaded but inactive
            // until onDeviceReady reloads it.
            if (isDeviceReady()) {
                activateSync();
                BeatSyncServiceHandler(BeatSyncServiceState.BSS_STATE_SYNCING);
            } else {
                deactivateSync();
            }
        }
    }

    // --- Player Bridge ---

    public void onPlayerStateChanged(BeatSyncPlayerState event) {
        setPlayerState(event);
        LogHelper.verboseIf(DEBUG, LOG_TAG, "setPlayerBridge", event.toString());

        switch (event) {
            case BSS_PLAYER_VIDEO_STARTED:          restartSync();          break;
            case BSS_PLAYER_VIDEO_ENDED:
            case BSS_PLAYER_PLAYBACK_STOPPED:
                clearPlayerPlaying();
                stopSyncSending();
                break;
            default: break;
        }
    }

    public void onPlayerTimeChanged(BeatSyncPlayerState event, long time) {
        setPlayerState(event);
        LogHelper.verboseIf(DEBUG, LOG_TAG, "setPlayerBridge", event.toString() + "->" + time);

        switch (event) {
            case BSS_PLAYER_PLAYBACK_PLAYING:
                reflashSyncData(time);
                setPlayerPlaying();
                break;

            case BSS_PLAYER_PLAYBACK_PAUSED:
                clearPlayerPlaying();
                stopSyncSending();
                break;

            // Periodic time reports also mark the player as playing, so the sync thread resumes
            // without a separate playing event.
            case BSS_PLAYER_PLAYBACK_TIME:
                setPlayerPlaying();
                setPlaybackTime(time);
                break;

            // A seek while playing resyncs to the new position; a seek while paused turns the
            // lights off. Either way playing is cleared until the next time or playing event.
            case BSS_PLAYER_PLAYBACK_SEEKTO:
                if (isPlayerPlaying()) {
                    setPlaybackTime(time);
                    reflashSyncData(playbackTime);
                } else {
                    stopSyncSending();
                }
                clearPlayerPlaying();
                break;

            default: break;
        }
    }

    public void onPlayerVideoLoaded(BeatSyncPlayerState event, String path) {
        setPlayerState(event);
        LogHelper.verboseIf(DEBUG, LOG_TAG, "setPlayerBridge", event.toString() + "->" + path);

        switch (event) {
            case BSS_PLAYER_VIDEO_LOADED:
                videoPath = path;
                break;
            default: break;
        }
    }

    public void onPlayerFlagChanged(BeatSyncPlayerState event, boolean flag) {
        setPlayerState(event);
        LogHelper.verboseIf(DEBUG, LOG_TAG, "setPlayerBridge", event.toString() + "->" + flag);

        switch (event) {
            // Buffering pauses sync whether it starts or ends; the next time report resumes it.
            case BSS_PLAYER_PLAYBACK_BUFFERING:
                buffering = flag;
                clearPlayerPlaying();
                break;
            case BSS_PLAYER_FULLSCREEN:
                fullscreen = flag;
                break;
            case BSS_PLAYER_ERROR:
                restartSync();
                break;

            default: break;
        }
    }
}
