// Stand-in for the Google VR SDK video widget (com.google.vr.sdk.widgets.video), a plain
// device stand-in: there is no VR renderer here, so every video load reports an error to the
// event listener, and the view shows nothing.
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.vr.sdk.widgets.common.VrWidgetRenderer;

import java.io.IOException;

public class VrVideoView extends FrameLayout {

    /** How the loaded video is encoded and laid out. */
    public static class Options {
        public static final int FORMAT_DEFAULT = 1;
        public static final int FORMAT_HLS = 2;
        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;

        public int inputFormat = FORMAT_DEFAULT;
        public int inputType = TYPE_MONO;
    }

    private static final String UNAVAILABLE = "VR video playback is not available on this device";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VrVideoEventListener eventListener;
    private float volume = 1f;

    public VrVideoView(Context context) {
        this(context, null);
    }

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createRenderer(context, handler::post, 0.1f, 100f, 0);
    }

    protected VrVideoRenderer createRenderer(Context context, VrWidgetRenderer.GLThreadScheduler scheduler,
                                             float zNear, float zFar, int defaultVideoDuration) {
        return new VrVideoRenderer();
    }

    public void setEventListener(VrVideoEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * These setters ignore their argument in this stub, unlike the real widget, which shows or
     * hides the matching controls or turns touch panning on and off.
     */
    public void setStereoModeButtonEnabled(boolean enabled) {
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    public void setTransitionViewEnabled(boolean enabled) {
    }

    public void setInfoButtonEnabled(boolean enabled) {
    }

    public void setTouchTrackingEnabled(boolean enabled) {
    }

    public void setDisplayMode(int displayMode) {
        if (eventListener != null) {
            eventListener.onDisplayModeChanged(displayMode);
        }
    }

    public void loadVideo(Uri uri, Options options) throws IOException {
        reportUnavailable();
    }

    public void loadVideoFromAsset(String assetName, Options options) throws IOException {
        reportUnavailable();
    }

    /**
     * Playback calls do nothing in this stub, while the real widget starts, pauses and seeks the
     * loaded video.
     */
    public void playVideo() {
    }

    public void pauseVideo() {
    }

    public void seekTo(long position) {
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /**
     * Both getters return 0 in this stub, unlike the real widget, which reports the loaded video's
     * length and position in milliseconds.
     */
    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public void pauseRendering() {
    }

    public void resumeRendering() {
    }

    public void shutdown() {
        handler.removeCallbacksAndMessages(null);
    }

    private void reportUnavailable() {
        handler.post(() -> {
            if (eventListener != null) {
                eventListener.onLoadError(UNAVAILABLE);
            }
        });
    }
}
