/*
 * Stand-in for the live broadcast library's camera/encoder engine (AVCaptureMgr), which drives the
 * device camera, microphone, GL preview and the native encoder and RTMP publisher. None of these
 * can be had here: this stand-in finds no camera, holds the settings it is given and broadcasts
 * nothing. prepare() reports the missing camera to the AVCaptureErrorListener and throws;
 * startBroadcast() answers FAILED_NO_CAPTURE_DEVICE; startEstimateBandwidth() answers false.
 */
package com.navercorp.vtech.broadcast.record;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.navercorp.vtech.broadcast.abp.AdaptiveBitratePublishControllerPolicy;
import com.navercorp.vtech.broadcast.abp.AdaptiveBitratePublishListener;
import com.navercorp.vtech.broadcast.encoder.EncodePreset;
import com.navercorp.vtech.broadcast.publisher.RTMPMetaInfo;
import com.navercorp.vtech.broadcast.publisher.RTMPPublisher;
import com.navercorp.vtech.broadcast.publisher.RTMPTimeoutPolicy;
import com.navercorp.vtech.broadcast.record.filter.ShaderFilterInfo;
import com.navercorp.vtech.broadcast.record.filter.sticker.StickerMetaInfo;
import com.navercorp.vtech.broadcast.record.gles.multi.IMediaFrameRect;
import com.navercorp.vtech.broadcast.record.gles.multi.IMediaOverlayMgr;
import com.navercorp.vtech.broadcast.record.listener.ExtCameraConnectionListener;
import com.navercorp.vtech.broadcast.util.RTMPBandwidthEstimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every setting and listener it is handed in plain fields and opens no device. The only
 * outward effects are the error callback and exception in prepare and the fixed answers of the
 * query methods. Nothing here reads the stored fields back except isRadioMode, getABPPolicy and
 * the overlay manager getter, and no call depends on an earlier one.
 */
public class AVCaptureMgr {
    /**
     * Returned unchanged by getVersion for every instance.
     */
    private static final String VERSION = "stand-in";

    /**
     * changeViewMode only records the layout; the field starts at SINGLE_MODE.
     */
    public enum ViewMode {
        SINGLE_MODE,
        DUAL_PIP_MODE,
        DUAL_SPLIT_MODE
    }

    /**
     * startBroadcast returns FAILED_NO_CAPTURE_DEVICE for every argument, so the shown code never
     * produces OK or OK_NOTENOUGH_STORAGE.
     */
    public enum BroadcastResult {
        OK,
        OK_NOTENOUGH_STORAGE,
        FAILED_NO_CAPTURE_DEVICE
    }

    /**
     * Stored together with the audioPtsCallback flag by setBroadcastStatusListener; since no
     * broadcast starts, none of these methods is called by this class.
     */
    public interface BroadcastStatusListener {
        void onFileRecodingStart();

        void onFileRecodingClose(boolean dueToNotEnoughMemory);

        void onAudioFramePublishPtsUs(long ptsUs);

        void onAudioRestartFramePtsUs(long ptsUs);
    }

    /**
     * The only listener this class calls: prepare invokes OnAVCaptureError once, right before it
     * throws.
     */
    public interface AVCaptureErrorListener {
        void OnAVCaptureError();
    }

    /**
     * Stored by its setter; no face tracker or sticker runs here, so these methods are not called
     * by this class.
     */
    public interface StickerTriggerStatusListener {
        void onInitFaceTrackerSDK(boolean success);

        void onLoadedSticker(StickerMetaInfo stickerMetaInfo);

        void onStickerTriggerStatus(boolean faceExist, boolean mouthTrigger, boolean eyeTrigger);
    }

    public interface StickerUsageStatusListener {
        void onStickerRepeatHasFinished();

        void onTimeout();
    }

    /**
     * No camera is opened or closed here, so onOpened and onClosed are not raised by this class.
     */
    public interface CaptureDeviceStatusListener {
        void onOpened(CAMInfo captureInfo);

        void onClosed(CAMInfo captureInfo);
    }

    private final Context context;
    /**
     * Created once per instance, so getPostPreviewMediaOverlayMgr returns the same object on every
     * call and never null, even before prepare.
     */
    private final OverlayMgr postPreviewOverlayMgr = new OverlayMgr();

    private BroadcastStatusListener broadcastStatusListener;
    /**
     * Set only together with the status listener, by setBroadcastStatusListener.
     */
    private boolean audioPtsCallback;
    private AVCaptureErrorListener errorListener;
    private StickerTriggerStatusListener stickerTriggerStatusListener;
    private StickerUsageStatusListener stickerUsageStatusListener;
    private CaptureDeviceStatusListener captureDeviceStatusListener;
    private ExtCameraConnectionListener extCameraConnectionListener;
    private ConnectivityManager connectivityManager;
    private SensorManager sensorManager;
    private AdaptiveBitratePublishControllerPolicy abpPolicy;
    private AdaptiveBitratePublishListener abpListener;
    private EncodePreset mainEncoderPreset;
    private boolean abpDebugMode;
    private boolean secondEncoderEnabled;
    private long fileRecordingMaxBytes;
    private long fileRecordingMinFreeBytes;
    private boolean hFlipFrontCameraPostPreview;
    private int stickerUsageTimeoutMs;
    private StickerMetaInfo sticker;
    /**
     * Starts at None and changes only through applyColorFilter.
     */
    private ShaderFilterInfo.ShaderTypes colorFilterType = ShaderFilterInfo.ShaderTypes.None;
    private String colorFilterPath;
    private int audioPitch;
    private int orientation;
    private int videoResolution;
    private int videoBitrate;
    private int videoFps;
    private ViewMode viewMode = ViewMode.SINGLE_MODE;
    private boolean radioMode;
    private int radioModeIntervalMs;
    private String[] radioPortraitAssets;
    private String[] radioLandscapeAssets;
    /**
     * Flipped by pause and resume; calling either one twice leaves the same value.
     */
    private boolean paused;

    /**
     * Does no device work; the context is only stored.
     */
    public AVCaptureMgr(Context context) {
        this.context = context;
    }

    public String getVersion() {
        return VERSION;
    }

    public void setABPDebugMode(boolean debug) {
        this.abpDebugMode = debug;
    }

    public void setConnectivityManager(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public void setSensorManager(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    /**
     * Both byte limits are stored as given; no range or ordering between them is checked.
     */
    public void setFileRecodingPolicy(long maxBytes, long minFreeBytes) {
        this.fileRecordingMaxBytes = maxBytes;
        this.fileRecordingMinFreeBytes = minFreeBytes;
    }

    public void setAVCaptureErrorListener(AVCaptureErrorListener listener) {
        this.errorListener = listener;
    }

    public void setExtCameraConnectionListener(ExtCameraConnectionListener listener) {
        this.extCameraConnectionListener = listener;
    }

    public void setStickerTriggerStatusListener(StickerTriggerStatusListener listener) {
        this.stickerTriggerStatusListener = listener;
    }

    public void setStickerUsageStatusListener(StickerUsageStatusListener listener) {
        this.stickerUsageStatusListener = listener;
    }

    /**
     * The listener and the flag are replaced as a pair; passing null clears the listener but still
     * overwrites the flag.
     */
    public void setBroadcastStatusListener(BroadcastStatusListener listener, boolean audioPtsCallback) {
        this.broadcastStatusListener = listener;
        this.audioPtsCallback = audioPtsCallback;
    }

    public void setCaptureDeviceStatusListener(CaptureDeviceStatusListener listener) {
        this.captureDeviceStatusListener = listener;
    }

    public void setHFlipFrontCameraPostPreview(boolean hFlip) {
        this.hFlipFrontCameraPostPreview = hFlip;
    }

    /**
     * No camera can be opened: the error listener is told, and the call throws so that the caller
     * does not go on to pick a camera from the empty list.
     */
    public void prepare(ViewGroup previewParent, int previewMode, boolean useExternalCamera, int audioChannels, int micMode) {
        // With no error listener registered, the failure is reported only through the exception.
        if (errorListener != null) {
            errorListener.OnAVCaptureError();
        }
        // IllegalStateException is unchecked, so a caller that does not catch it sees it leave
        // prepare.
        throw new IllegalStateException("AVCaptureMgr: no capture device");
    }

    public void setTimeoutForStickerUsage(int timeoutMs) {
        this.stickerUsageTimeoutMs = timeoutMs;
    }

    /**
     * A new empty list on each call, so a caller may add to it without changing what later calls
     * return.
     */
    public List<CAMInfo> getAvailableCamList() {
        return new ArrayList<>();
    }

    /**
     * Only the mode is kept; both camera arguments are ignored, so null cameras are accepted.
     */
    public void changeViewMode(ViewMode viewMode, CAMInfo mainCamera, CAMInfo subCamera) {
        this.viewMode = viewMode;
    }

    public boolean isSupportFlash() {
        return false;
    }

    public boolean isFlashOn() {
        return false;
    }

    /** There is no camera, so there is no flash to turn on. */
    public void toggleFlashMode() {
    }

    public boolean isRadioMode() {
        return radioMode;
    }

    /**
     * Sets the flag that isRadioMode reports until disableRadioMode; the asset arrays are kept by
     * reference, so later edits to them by the caller show through.
     */
    public void enableRadioModeFromAsset(int intervalMs, String[] portraitAssets, String[] landscapeAssets) {
        this.radioMode = true;
        this.radioModeIntervalMs = intervalMs;
        this.radioPortraitAssets = portraitAssets;
        this.radioLandscapeAssets = landscapeAssets;
    }

    /**
     * Clears only the flag; the interval and asset arrays from the last enable stay in place.
     */
    public void disableRadioMode() {
        this.radioMode = false;
    }

    /**
     * The fromAsset flag is ignored; a null sticker is stored as is.
     */
    public void setSticker(StickerMetaInfo sticker, boolean fromAsset) {
        this.sticker = sticker;
    }

    /**
     * Type and path are stored; fromAsset is ignored.
     */
    public void applyColorFilter(ShaderFilterInfo.ShaderTypes type, String path, boolean fromAsset) {
        this.colorFilterType = type;
        this.colorFilterPath = path;
    }

    public void setAudioPitch(int pitch) {
        this.audioPitch = pitch;
    }

    public void updateOrientation(int degree) {
        this.orientation = degree;
    }

    public void setMainEncoderPreset(EncodePreset preset) {
        this.mainEncoderPreset = preset;
    }

    public void setEnableSecondEncoder(boolean enable) {
        this.secondEncoderEnabled = enable;
    }

    /**
     * getABPPolicy returns the policy last given here, and null before any call.
     */
    public void setABPPolicy(AdaptiveBitratePublishControllerPolicy policy, AdaptiveBitratePublishListener listener) {
        this.abpPolicy = policy;
        this.abpListener = listener;
    }

    public AdaptiveBitratePublishControllerPolicy getABPPolicy() {
        return abpPolicy;
    }

    public void changeVideoResolution(int resolution) {
        this.videoResolution = resolution;
    }

    /**
     * Only the bitrate and fps are kept; the direction flag, key frame interval, extended-update
     * flag and API level are dropped.
     */
    public void changeVideoBitrate(boolean down, int videoBitrate, int fps, int keyFrameIntervalDuration,
                                   boolean requestExtendedUpdate, int seamlessBitrateUpApiLevel) {
        this.videoBitrate = videoBitrate;
        this.videoFps = fps;
    }

    /** Nothing is encoded, so no buffer holds frames. */
    public void emptyBuffer() {
    }

    /** Nothing is encoded, so no buffer holds frames. */
    public void emptyVideoBuffer() {
    }

    /**
     * Always the same instance made at construction.
     */
    public IMediaOverlayMgr getPostPreviewMediaOverlayMgr() {
        return postPreviewOverlayMgr;
    }

    /**
     * No argument is read; isBroadcast stays false afterwards.
     */
    public BroadcastResult startBroadcast(RTMPMetaInfo metaInfo, RTMPTimeoutPolicy timeoutPolicy,
                                          String publishUrl, String id, String password, String outputPath) {
        return BroadcastResult.FAILED_NO_CAPTURE_DEVICE;
    }

    /** No broadcast is ever started, so there is nothing to stop. */
    public void stopBroadcast() {
    }

    public boolean isBroadcast() {
        return false;
    }

    /**
     * Callers get null, since no publisher is ever made.
     */
    public RTMPPublisher getRTMPPublisher() {
        return null;
    }

    /**
     * No frame is encoded, so the rate is 0.
     */
    public double getLastEncodedFps() {
        return 0;
    }

    /**
     * No connection exists, so the round-trip time is 0.
     */
    public int getRtt() {
        return 0;
    }

    /** Estimating needs the capture pipeline to publish a test stream, so it cannot start. */
    public boolean startEstimateBandwidth(RTMPBandwidthEstimator.RTMPBWEstimateListener listener, int timeoutSec,
                                          String publishUrl, String id, String password, String clipPath) {
        return false;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** No external camera monitoring was registered. */
    public void unregExtCamMonitoring() {
    }

    /** Keeps the rects laid over the picture; with no picture, nothing is drawn. */
    private static final class OverlayMgr implements IMediaOverlayMgr {
        /**
         * Rects in creation order; the list only grows through create.
         */
        private final List<FrameRect> rects = new ArrayList<>();

        @Override
        public void clear() {
            rects.clear();
        }

        @Override
        public IMediaFrameRect create(Bitmap bitmap) {
            // The bitmap must be non-null because its size is read at once; the size is taken
            // once, so a bitmap later changed does not resize the rect. A 200 by 100 bitmap gives
            // a rect 200 wide and 100 high.
            FrameRect rect = new FrameRect(bitmap.getWidth(), bitmap.getHeight());
            rects.add(rect);
            return rect;
        }

        @Override
        public void release() {
            rects.clear();
        }

        @Override
        public boolean remove(IMediaFrameRect rect) {
            // FrameRect does not override equals, so removal is by identity; a rect not made by
            // create, or one already removed, returns false.
            return rects.remove(rect);
        }
    }

    /**
     * Width and height are fixed at creation; the position starts at 0,0 and can be changed
     * through the setters.
     */
    private static final class FrameRect implements IMediaFrameRect {
        private final int width;
        private final int height;
        private float x;
        private float y;
        /**
         * A scale of 1 keeps the rect at its bitmap size.
         */
        private float scale = 1f;

        FrameRect(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void setX(float x) {
            this.x = x;
        }

        @Override
        public void setY(float y) {
            this.y = y;
        }

        @Override
        public void setScale(float scale) {
            this.scale = scale;
        }
    }
}
