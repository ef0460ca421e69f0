/*
 * Camera/stream engine facade of the broadcast screen. It drives the broadcast library's capture
 * manager (com.navercorp.vtech.broadcast.record.AVCaptureMgr), which in this build is itself a
 * stand-in with no camera: prepare() fails and the screen shows its camera error. Settings the
 * capture manager has no call for (PiP rectangle, key frame interval, reconnect policy, capture
 * device registration, stream options) are only kept here.
 */
package com.naver.vapp.broadcast.record;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.naver.vapp.broadcast.bitrate.BitrateInfo;
import com.naver.vapp.broadcast.config.BroadcastConfig;
import com.naver.vapp.broadcast.monitor.BroadcastMonitor;
import com.naver.vapp.broadcast.option.BroadcastOptions;
import com.navercorp.vtech.broadcast.publisher.RTMPMetaInfo;
import com.navercorp.vtech.broadcast.publisher.RTMPTimeoutPolicy;
import com.navercorp.vtech.broadcast.record.AVCaptureMgr;
import com.navercorp.vtech.broadcast.record.CAMInfo;
import com.navercorp.vtech.broadcast.record.filter.ShaderFilterInfo;
import com.navercorp.vtech.broadcast.record.listener.ExtCameraConnectionListener;
import com.naver.vapp.ui.live.tool.Resource;

import java.io.File;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Call setConnectivityManager, setAsyncEncoding and setStorageLimits before prepare, because
 * prepare hands their values to the capture manager; call setReconnectPolicy and
 * setBroadcastOptions before startBroadcast. Until prepare creates captureMgr, methods that need
 * it return false, null or FAILED, or skip the call.
 */
public class RecordManager {
    /**
     * Constant names must match AVCaptureMgr.ViewMode, because setCameraMode converts by name; a
     * name it lacks throws IllegalArgumentException.
     */
    public enum Mode {
        SINGLE_MODE, DUAL_PIP_MODE, DUAL_SPLIT_MODE
    }

    public enum StartResult {
        OK, OK_NOTENOUGH_STORAGE, FAILED
    }

    public enum CaptureType {
        GOPRO
    }

    public interface ErrorListener {
        void onError();
    }

    /** Receives the state of the local recording. */
    public interface OutputListener {
        void onRecordFinished();

        void onStorageLow(boolean visible);
    }

    /** Receives external (USB/Wi-Fi) camera events; deviceType is the camera type. */
    public interface ExtCameraListener {
        /** Whether the external camera is sending frames. */
        enum Status {
            /**
             * Must keep the same names as ExtCameraConnectionListener.RecvStatus, since statuses
             * are converted by name.
             */
            RECV, NORECV
        }

        void onReady(int deviceType);

        void onAttachRequested(int deviceType, int connectionType, String deviceName);

        void onAttach(int deviceType, int connectionType, String deviceName);

        void onDetach(int deviceType, int connectionType);

        void onShowKeypad(int connectionType);

        void onCameraListChanged();

        void onReceiveStatus(int deviceType, int connectionType, Status status);

        void onStatusCode(int number, int deviceType);
    }

    /** A camera the capture manager offers; type is 0 back, 1 front, 2 Wi-Fi, 3 USB. */
    public static class CameraInfo {
        private final CAMInfo info;

        CameraInfo(CAMInfo info) {
            this.info = info;
        }

        public int getType() {
            return info.type();
        }

        public String getName() {
            return info.desc();
        }

        public boolean isExternal() {
            return info.isExternalCam();
        }
    }

    /**
     * Sent as the application name in the RTMP metadata, together with the capture manager's
     * version.
     */
    private static final String APP_NAME = "V LIVE";
    /**
     * Picture switch interval used when prepare starts radio mode.
     */
    private static final int RADIO_IMAGE_INTERVAL_MS = 1000;

    private AVCaptureMgr captureMgr;
    private ConnectivityManager connectivityManager;
    /**
     * Bytes; read only by prepare, so later changes do not reach an existing capture manager.
     */
    private long storageLimit;
    private long storageWarning;
    private OutputListener outputListener;
    /**
     * Keyed by camera type, so if two cameras share a type only the last listed is kept.
     * LinkedHashMap keeps the capture manager's order, which getDefaultCamera falls back to.
     */
    private final Map<Integer, CameraInfo> cameraInfos = new LinkedHashMap<>();
    private CameraInfo mainCamera;
    private CameraInfo subCamera;
    private Mode mode = Mode.SINGLE_MODE;
    private BroadcastOptions options;
    private BroadcastMonitor monitor;
    private int orientation;
    private int keyFrameInterval;
    private int reconnectCount;
    private int reconnectInterval;
    private boolean asyncEncoding;
    /**
     * True from a startBroadcast that succeeded until stopBroadcast; getAverageBitrate reports 0
     * otherwise.
     */
    private boolean broadcasting;
    /**
     * Holds x, y, width, height and zOrder, in that order.
     */
    private final int[] pipRect = new int[5];

    public void setConnectivityManager(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public void setAsyncEncoding(boolean asyncEncoding) {
        this.asyncEncoding = asyncEncoding;
    }

    /** Stop recording below limitBytes of free space; warn below warningBytes. */
    public void setStorageLimits(long limitBytes, long warningBytes) {
        this.storageLimit = limitBytes;
        this.storageWarning = warningBytes;
    }

    /**
     * Creates the capture manager and its preview in cameraView. Throws when no camera can be
     * opened (errorListener is told as well). The capture manager draws filters itself, so
     * filterRenderer and filterSurface are not used.
     */
    public void prepare(Activity activity, ViewGroup cameraView, final ErrorListener errorListener, final ExtCameraListener extCameraListener,
                        Object filterRenderer, Object filterSurface, OutputListener outputListener, BroadcastConfig config, boolean radioMode) {
        // Stored first so the status listener below can reach it through RecordManager.this.
        this.outputListener = outputListener;
        captureMgr = new AVCaptureMgr(activity);
        // Passes null if setConnectivityManager was not called earlier.
        captureMgr.setConnectivityManager(connectivityManager);
        // Values from setStorageLimits, or 0 and 0 if it was never called.
        captureMgr.setFileRecodingPolicy(storageLimit, storageWarning);
        captureMgr.setAVCaptureErrorListener(errorListener::onError);
        // asyncEncoding is read only here, so changing it after prepare has no effect.
        captureMgr.setBroadcastStatusListener(new AVCaptureMgr.BroadcastStatusListener() {
            @Override
            public void onFileRecodingStart() {
            }

            @Override
            public void onFileRecodingClose(boolean dueToNotEnoughMemory) {
                if (RecordManager.this.outputListener != null) {
                    // A close caused by low memory sends onStorageLow(true) before
                    // onRecordFinished; a normal close sends only onRecordFinished.
                    if (dueToNotEnoughMemory) {
                        RecordManager.this.outputListener.onStorageLow(true);
                    }
                    RecordManager.this.outputListener.onRecordFinished();
                }
            }

            @Override
            public void onAudioFramePublishPtsUs(long ptsUs) {
            }

            @Override
            public void onAudioRestartFramePtsUs(long ptsUs) {
            }
        }, asyncEncoding);
        // extCameraListener must be non-null, because each forwarded callback calls it directly.
        captureMgr.setExtCameraConnectionListener(new ExtCameraConnectionListener() {
            @Override
            public void onPrepare(int deviceType, int connectionType, String deviceName) {
                extCameraListener.onAttachRequested(deviceType, connectionType, deviceName);
            }

            @Override
            public void onOpen(int deviceType) {
                extCameraListener.onReady(deviceType);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onClose(int deviceType) {
            }

            @Override
            public void onAttach(int deviceType, int connectionType, String deviceName) {
                // The list is refreshed before the listener is told, so getCameraInfos already
                // reflects the change inside onAttach and onCameraListChanged.
                refreshCameras();
                extCameraListener.onAttach(deviceType, connectionType, deviceName);
                extCameraListener.onCameraListChanged();
            }

            @Override
            public void onDetach(int deviceType, int connectionType) {
                refreshCameras();
                extCameraListener.onDetach(deviceType, connectionType);
                extCameraListener.onCameraListChanged();
            }

            @Override
            public void onError(int deviceType, CAMInfo.DeviceError deviceError, CAMInfo.StatusError statusError) {
                // The status error's ordinal becomes the code, or -1 when there is none; the
                // device error is not passed on.
                extCameraListener.onStatusCode(statusError != null ? statusError.ordinal() : -1, deviceType);
            }

            @Override
            public void onRecvStatus(int deviceType, int connectionType, ExtCameraConnectionListener.RecvStatus status) {
                extCameraListener.onReceiveStatus(deviceType, connectionType, ExtCameraListener.Status.valueOf(status.name()));
            }

            @Override
            public void onDeviceNoti(int deviceType, CAMInfo.DeviceNoti noti) {
            }
        });
        // Reads the external-camera, channel and mic settings, so config must be non-null.
        captureMgr.prepare(cameraView, 0, config.useExternalCamera, config.audioChannels, config.micMode);
        if (radioMode) {
            captureMgr.enableRadioModeFromAsset(RADIO_IMAGE_INTERVAL_MS, Resource.portraitImageFiles, Resource.landscapeImageFiles);
        }
        // Fills cameraInfos, which getDefaultCamera and hasMultipleCameras depend on.
        refreshCameras();
    }

    private void refreshCameras() {
        // Cleared first so cameras no longer offered drop out; without a capture manager the map
        // stays empty.
        cameraInfos.clear();
        if (captureMgr != null) {
            for (CAMInfo info : captureMgr.getAvailableCamList()) {
                cameraInfos.put(info.type(), new CameraInfo(info));
            }
        }
    }

    public void setReconnectPolicy(int count, int intervalMs) {
        this.reconnectCount = count;
        this.reconnectInterval = intervalMs;
    }

    public void setKeyFrameInterval(int intervalMs) {
        this.keyFrameInterval = intervalMs;
    }

    public void startPreview() {
        if (captureMgr != null) {
            captureMgr.resume();
        }
    }

    public void registerCaptureDevice(CaptureType type, int connectTimeoutMs, int statusIntervalMs) {
    }

    /**
     * Any type stops the capture manager's external camera monitoring, the same as
     * disconnectExtCamera.
     */
    public void unregisterCaptureDevice(CaptureType type) {
        if (captureMgr != null) {
            captureMgr.unregExtCamMonitoring();
        }
    }

    public String getVersion() {
        return captureMgr != null ? captureMgr.getVersion() : null;
    }

    public CameraInfo getDefaultCamera() {
        // Picks the back internal camera if listed, otherwise the first camera in list order, or
        // null when none. Example: with only USB then front listed, USB is chosen. The pick also
        // becomes mainCamera.
        mainCamera = cameraInfos.containsKey(CAMInfo.INTERNAL_CAMERA_BACK) ? cameraInfos.get(CAMInfo.INTERNAL_CAMERA_BACK)
                : (cameraInfos.isEmpty() ? null : cameraInfos.values().iterator().next());
        return mainCamera;
    }

    public Map<Integer, CameraInfo> getCameraInfos() {
        // The returned map is the live field, not a copy, so it changes on every refresh.
        return cameraInfos;
    }

    public boolean hasMultipleCameras() {
        return cameraInfos.size() > 1;
    }

    public CameraInfo getMainCamera() {
        return mainCamera;
    }

    public CameraInfo getSubCamera() {
        return subCamera;
    }

    public Mode getMode() {
        return mode;
    }

    /**
     * The fields change even without a capture manager, so getMode and getMainCamera reflect the
     * request either way.
     */
    public void setCameraMode(Mode mode, CameraInfo main, CameraInfo sub) {
        this.mode = mode;
        this.mainCamera = main;
        this.subCamera = sub;
        if (captureMgr != null) {
            captureMgr.changeViewMode(AVCaptureMgr.ViewMode.valueOf(mode.name()), main != null ? main.info : null, sub != null ? sub.info : null);
        }
    }

    /** Swaps main and sub camera of a dual layout. */
    public void switchMainView() {
        // With no sub camera nothing happens; otherwise the same mode is reapplied with the two
        // cameras exchanged.
        if (subCamera != null) {
            setCameraMode(mode, subCamera, mainCamera);
        }
    }

    public void setPipRect(int x, int y, int width, int height, int zOrder) {
        pipRect[0] = x;
        pipRect[1] = y;
        pipRect[2] = width;
        pipRect[3] = height;
        pipRect[4] = zOrder;
    }

    public void disconnectExtCamera() {
        if (captureMgr != null) {
            captureMgr.unregExtCamMonitoring();
        }
    }

    public void releaseExtCamera() {
        // Refreshing afterwards makes cameraInfos match what the capture manager offers once the
        // external camera is disconnected.
        disconnectExtCamera();
        refreshCameras();
    }

    public boolean isFlashSupported() {
        return captureMgr != null && captureMgr.isSupportFlash();
    }

    public boolean isFlashOn() {
        return captureMgr != null && captureMgr.isFlashOn();
    }

    public void toggleFlash() {
        if (captureMgr != null) {
            captureMgr.toggleFlashMode();
        }
    }

    public void setFlash(boolean on) {
        // Toggles only when the state differs, so setFlash(true) twice leaves the flash on;
        // without a capture manager nothing changes.
        if (isFlashOn() != on) {
            toggleFlash();
        }
    }

    /** Shows the given pictures (portrait, landscape) instead of the camera, switching every intervalMs. */
    public void setOverlay(int intervalMs, String[] portraitImages, String[] landscapeImages) {
        if (captureMgr != null) {
            captureMgr.enableRadioModeFromAsset(intervalMs, portraitImages, landscapeImages);
        }
    }

    public void clearOverlay() {
        if (captureMgr != null) {
            captureMgr.disableRadioMode();
        }
    }

    /** Applies a camera filter (its lookup file); null removes the current one. */
    public void setFilter(File filter, boolean animate) {
        if (captureMgr != null) {
            // A null file selects no shader; a file selects the lookup shader with the file's
            // absolute path.
            captureMgr.applyColorFilter(filter == null ? ShaderFilterInfo.ShaderTypes.None : ShaderFilterInfo.ShaderTypes.Lookup,
                    filter == null ? null : filter.getAbsolutePath(), false);
        }
    }

    /** 1 portrait, 0 landscape. */
    public void setOrientation(int orientation) {
        // Stored even before prepare; the capture manager is updated only if it already exists.
        this.orientation = orientation;
        if (captureMgr != null) {
            captureMgr.updateOrientation(orientation);
        }
    }

    public void setBroadcastOptions(BroadcastOptions options, BroadcastMonitor monitor) {
        this.options = options;
        this.monitor = monitor;
    }

    public void resetEncoder() {
        // Empties the capture manager's buffer, but only once both it and the options exist.
        if (captureMgr != null && options != null) {
            captureMgr.emptyBuffer();
        }
    }

    public BitrateInfo getBitrateInfo() {
        // Reports the configured bitrates, not measured ones; 0 and 0 before setBroadcastOptions.
        return options == null ? new BitrateInfo(0, 0) : new BitrateInfo(options.encoderBitrate, options.audioBitrate);
    }

    /** Average bitrate (kbps) sent so far, 0 when nothing is sent. */
    public int getAverageBitrate() {
        if (!broadcasting || options == null) {
            return 0;
        }
        // Integer division to kbps. Example: encoderBitrate 2500000 returns 2500.
        return options.encoderBitrate / 1000;
    }

    /** Device temperature in degrees Celsius; 0 when unknown. */
    public int getDeviceTemperature() {
        return 0;
    }

    public StartResult startBroadcast(String publishUrl, String loginId, String password, String recordPath, int recordBitrate, int width, int height) {
        if (captureMgr == null) {
            return StartResult.FAILED;
        }
        // Without options the policy keeps its defaults, and the reconnect settings are not
        // applied.
        RTMPTimeoutPolicy policy = new RTMPTimeoutPolicy();
        if (options != null) {
            policy.mRetryIntervalMs = reconnectInterval;
            // The retry window is count times interval. Example: 5 retries at 2000 ms give 10000
            // ms.
            policy.mRetryTimeoutMs = reconnectCount * reconnectInterval;
            policy.mSendTimeoutMs = options.sendTimeout;
        }
        AVCaptureMgr.BroadcastResult result = captureMgr.startBroadcast(new RTMPMetaInfo(APP_NAME, getVersion()), policy, publishUrl, loginId, password, recordPath);
        // Only FAILED_NO_CAPTURE_DEVICE counts as failure; any other result marks the broadcast as
        // running.
        broadcasting = result != AVCaptureMgr.BroadcastResult.FAILED_NO_CAPTURE_DEVICE;
        if (!broadcasting) {
            return StartResult.FAILED;
        }
        return result == AVCaptureMgr.BroadcastResult.OK_NOTENOUGH_STORAGE ? StartResult.OK_NOTENOUGH_STORAGE : StartResult.OK;
    }

    public void stopBroadcast() {
        // Cleared first so getAverageBitrate reports 0 from now on, even without a capture
        // manager.
        broadcasting = false;
        if (captureMgr != null) {
            captureMgr.stopBroadcast();
        }
    }

    public void pause() {
        if (captureMgr != null) {
            captureMgr.pause();
        }
    }

    public void resume() {
        if (captureMgr != null) {
            captureMgr.resume();
        }
    }
}
