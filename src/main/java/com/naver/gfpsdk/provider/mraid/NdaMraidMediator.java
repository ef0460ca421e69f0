package com.naver.gfpsdk.provider.mraid;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.provider.NdaWebViewBase;
import com.naver.gfpsdk.provider.ViewLocationMonitor;
import com.naver.gfpsdk.util.NumberUtils;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Pushes native ad state into the page by evaluating "mraidmediator.*" scripts on the attached web
 * view. Every execute method does nothing while no view is attached.
 */
public class NdaMraidMediator {
    /**
     * These are bit flags combined for executeSetSupports. For example, SUPPORT_SMS |
     * SUPPORT_INLINE_VIDEO = 5 reports sms and inline video as supported, but not tel.
     */
    public static final int SUPPORT_SMS = 1;
    public static final int SUPPORT_TEL = 2;
    public static final int SUPPORT_INLINE_VIDEO = 4;
    @VisibleForTesting
    public NdaWebViewBase mraidWebView;
    @VisibleForTesting
    public AudioVolumeMonitor audioVolumeMonitor;
    @VisibleForTesting
    public ViewLocationMonitor viewLocationMonitor;
    @VisibleForTesting
    public final Handler handler = new Handler(Looper.getMainLooper());

    @VisibleForTesting
    public ViewLocationMonitor.OnAttachListener onAttachListener = () -> executeSetIsViewable(true);

    @VisibleForTesting
    public ViewLocationMonitor.OnExposureChangeListener onExposureChangeListener = new ViewLocationMonitor.OnExposureChangeListener() {

        // A change within 0.01 of the last reported percentage is dropped, so small jitter sends
        // no event.
        private static final double EPSILON = 0.01;
        // This starts at 0, so the first positive exposure counts as becoming viewable.
        private double prevExposedPercentage;

        @Override
        public void onExposureChanged(double exposedPercentage, @Nullable Rect visibleRect) {
            if (NumberUtils.equalsDouble(prevExposedPercentage, exposedPercentage, EPSILON)) {
                return;
            }
            // Viewability is sent only on transitions: true when exposure rises from zero, false
            // when it falls to zero. Changes between positive values send only the exposure event.
            if (prevExposedPercentage <= 0.0 && exposedPercentage > 0.0) {
                executeSetIsViewable(true);
            } else if (exposedPercentage <= 0.0) {
                executeSetIsViewable(false);
            }
            prevExposedPercentage = exposedPercentage;
            executeExposureChangeEvent(exposedPercentage, visibleRect);
        }
    };

    public NdaWebViewBase getMraidWebView() {
        return mraidWebView;
    }

    public void attachView(@NonNull NdaWebViewBase ndaWebViewBase) {
        mraidWebView = ndaWebViewBase;
    }

    /**
     * The monitors are stopped before the view is dropped so their callbacks stop reaching it.
     */
    public void detachView() {
        stopMonitoring();
        mraidWebView = null;
    }

    public View getAttachedView() {
        return isAttached() ? mraidWebView.getView() : null;
    }

    public boolean isAttached() {
        return mraidWebView != null;
    }

    public void executeAudioVolumeChange(double volumePercent) {
        // This is posted to the main-thread handler, and attachment is checked only when it runs.
        // A change queued before detachView is therefore dropped.
        handler.post(() -> {
            if (isAttached()) {
                // Locale.US keeps '.' as the decimal separator so the script stays valid
                // JavaScript; 37.46 is sent as 37.5.
                mraidWebView.evaluateJavascript(String.format(Locale.US, "mraidmediator.audioVolumeChange(%.1f)", volumePercent), null);
            }
        });
    }

    public void executeExposureChangeEvent(double exposedPercentage, @Nullable Rect visibleRect) {
        if (isAttached()) {
            // For example, Rect(10, 20, 110, 70) becomes {'x':10,'y':20,'width':100,'height':50}.
            // A null rect is sent as JavaScript null.
            String rect = (visibleRect != null)
                    ? String.format(Locale.US, "{'x':%d,'y':%d,'width':%d,'height':%d}",
                            visibleRect.left, visibleRect.top, visibleRect.width(), visibleRect.height())
                    : "null";
            mraidWebView.evaluateJavascript(String.format(Locale.US, "mraidmediator.exposureChangeEvent({'exposedPercentage':%.1f,'visibleRectangle':%s,'occlusionRectangles':null})", exposedPercentage, rect), null);
        }
    }

    public void executeNotifyErrorEvent(@NonNull String message, @NonNull String action) {
        if (isAttached()) {
            // JSONObject.quote wraps and escapes the strings, so quotes or newlines inside them
            // still yield a valid string literal.
            mraidWebView.evaluateJavascript(String.format("mraidmediator.notifyErrorEvent(%s, %s)", JSONObject.quote(message), JSONObject.quote(action)), null);
        }
    }

    public void executeNotifyReadyEvent() {
        if (isAttached()) {
            mraidWebView.evaluateJavascript("mraidmediator.notifyReadyEvent()", null);
        }
    }

    public void executeNotifySizeChanged(int width, int height) {
        if (isAttached()) {
            mraidWebView.evaluateJavascript(String.format(Locale.US, "mraidmediator.notifySizeChangeEvent(%d, %d)", width, height), null);
        }
    }

    public void executeNotifyStateChanged(@NonNull String state) {
        if (isAttached()) {
            mraidWebView.evaluateJavascript(String.format("mraidmediator.notifyStateChangeEvent(%s)", JSONObject.quote(state)), null);
        }
    }

    public void executeResetOrientationProperties() {
        if (isAttached()) {
            mraidWebView.evaluateJavascript("mraidmediator.resetOrientationProperties()", null);
        }
    }

    public void executeSetCurrentAppOrientation(@NonNull String orientation, boolean locked) {
        if (isAttached()) {
            mraidWebView.evaluateJavascript(String.format("mraidmediator.setCurrentAppOrientation(%s, %b)", JSONObject.quote(orientation), locked), null);
        }
    }

    public void executeSetCurrentPosition(int x, int y, int width, int height) {
        if (isAttached()) {
            mraidWebView.evaluateJavascript(String.format(Locale.US, "mraidmediator.setCurrentPosition(%d, %d, %d, %d)", x, y, width, height), null);
        }
    }

    public void executeSetDefaultPosition(int x, int y, int width, int height) {
        if (isAttached()) {
            mraidWebView.evaluateJavascript(String.format(Locale.US, "mraidmediator.setDefaultPosition(%d, %d, %d, %d)", x, y, width, height), null);
        }
    }

    public void executeSetIsViewable(boolean viewable) {
        if (isAttached()) {
            mraidWebView.evaluateJavascript(String.format("mraidmediator.setIsViewable(%b)", viewable), null);
        }
    }

    public void executeSetMaxSize(int width, int height) {
        if (isAttached()) {
            mraidWebView.evaluateJavascript(String.format(Locale.US, "mraidmediator.setMaxSize(%d, %d)", width, height), null);
        }
    }

    public void executeSetMraidEnvironment() {
        if (isAttached()) {
            AdManager adManager = AdManager.getInstance();

            mraidWebView.evaluateJavascript(String.format("mraidmediator.setMRAIDEnv({" +
                            "'version':'3.0'," +
                            "'sdk':'GFP SDK'," +
                            "'sdkVersion':%s," +
                            "'ifa':%s," +
                            "'limitAdTracking':%b," +
                            "'coppa':false})",
                    JSONObject.quote(adManager.getSdkVersion()), JSONObject.quote(adManager.getAdId()), adManager.isLimitAdTrackingEnabled()), null);
        }
    }

    public void executeSetPlacementType(@NonNull String placementType) {
        if (isAttached()) {
            mraidWebView.evaluateJavascript(String.format("mraidmediator.setPlacementType(%s)", JSONObject.quote(placementType)), null);
        }
    }

    public void executeSetScreenSize(int width, int height) {
        if (isAttached()) {
            mraidWebView.evaluateJavascript(String.format(Locale.US, "mraidmediator.setScreenSize(%d, %d)", width, height), null);
        }
    }

    public void executeSetSupports(int flags) {
        if (isAttached()) {
            // Only sms, tel and inline video come from the flags; the other four features are
            // always reported false.
            mraidWebView.evaluateJavascript(String.format("mraidmediator.setSupports(%b, %b, false, false, %b, false, false)",
                    isSupportedFeature(flags, SUPPORT_SMS),
                    isSupportedFeature(flags, SUPPORT_TEL),
                    isSupportedFeature(flags, SUPPORT_INLINE_VIDEO)), null);
        }
    }

    public void executeSetSupportsOne(@NonNull String feature, boolean supported) {
        if (isAttached()) {
            mraidWebView.evaluateJavascript(String.format("mraidmediator.setSupportsOne(%s, %b)", JSONObject.quote(feature), supported), null);
        }
    }

    /**
     * A view must be attached first, because mraidWebView is used without a check. Interstitials
     * get no exposure listener, so their viewability comes only from the attach listener.
     */
    public void startMonitoring(boolean isInterstitial) {
        viewLocationMonitor = new ViewLocationMonitor(mraidWebView.getView(), handler);
        viewLocationMonitor.setOnAttachListener(onAttachListener);
        if (!isInterstitial) {
            viewLocationMonitor.setOnExposureChangeListener(onExposureChangeListener);
        }
        viewLocationMonitor.start();

        audioVolumeMonitor = new AudioVolumeMonitor(mraidWebView.getView().getContext(), this::executeAudioVolumeChange);
        audioVolumeMonitor.start();
    }

    /**
     * This may be called repeatedly; fields are nulled after stopping, so later calls skip them.
     */
    @VisibleForTesting
    public void stopMonitoring() {
        if (viewLocationMonitor != null) {
            viewLocationMonitor.stop();
            viewLocationMonitor.setOnAttachListener(null);
            viewLocationMonitor.setOnExposureChangeListener(null);
            viewLocationMonitor = null;
        }
        if (audioVolumeMonitor != null) {
            audioVolumeMonitor.stop();
            audioVolumeMonitor = null;
        }
    }

    @VisibleForTesting
    public boolean isSupportedFeature(int flag, int feature) {
        // Returns true only when every bit of feature is set. With flag 5, feature 4 gives true
        // and feature 2 gives false.
        return (flag & feature) == feature;
    }
}
