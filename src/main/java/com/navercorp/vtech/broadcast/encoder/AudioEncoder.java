package com.navercorp.vtech.broadcast.encoder;

import android.content.Context;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.GuardedBy;

import com.navercorp.vtech.broadcast.record.filter.ShaderFilter;
import com.navercorp.vtech.broadcast.record.gles.EglCore2;
import com.navercorp.vtech.broadcast.record.gles.EglWindowSurface;
import com.navercorp.vtech.broadcast.record.gles.FilterRenderer;
import com.navercorp.vtech.util.ElapsedTimer;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

/**
 * Draws a GL texture into a VideoEncoderCore input surface. A looper thread started by
 * startRecording handles key-frame, bitrate, restart and stop work. Frames are drawn on the thread
 * that calls frameAvailable, with the encoder surface made current only for the draw.
 */
public class AudioEncoder implements Runnable {
    /**
     * Holds the encoder weakly; messages arriving after it is collected are dropped.
     */
    public static class TextureEncoderHandler extends Handler {

        private WeakReference<AudioEncoder> encoderRef;

        public TextureEncoderHandler(AudioEncoder encoder) {
            this.encoderRef = new WeakReference<AudioEncoder>(encoder);
        }

        /**
         * Handles stop, frame and bitrate messages on the encoder thread.
         */
        @Override
        public void handleMessage(Message inputMessage) {
            int what = inputMessage.what;
            Object obj = inputMessage.obj;

            AudioEncoder encoder = encoderRef.get();
            if (encoder == null) {
                Log.w(TAG, "EncoderHandler.handleMessage: encoder is null");
                return;
            }

            switch (what) {
                // Order matters: the core is drained and released, then the caller's callback
                // runs, then the looper quits so run() can reset state.
                case MSG_STOP_RECORDING:
                    final Runnable stopCallback = (Runnable) obj;
                    AudioEncoder.stopRecordingFromHandler(encoder);
                    if (stopCallback != null) {
                        stopCallback.run();
                    }
                    Looper.myLooper().quit();
                    break;
                case MSG_FRAME_AVAILABLE:
                    // arg1 carries frameAvailable's forceKeyFrame.
                    boolean pendingKeyFrame = inputMessage.arg1 > 0;
                    handleKeyFrameMessage(encoder, pendingKeyFrame);
                    break;
                case MSG_SET_BITRATE:
                    handleBitrateMessage(encoder, inputMessage.arg1);
                    break;
                default:
                    throw new RuntimeException("Unhandled msg what=" + what);
            }
        }
    }

    private static final int MSG_STOP_RECORDING = 1;
    private static final int MSG_FRAME_AVAILABLE = 2;
    private static final int MSG_SET_BITRATE = 4;
    private static final String TAG = "TextureMovieEncoder";
    private int textureId;
    public static class FrameInfo {
        public float[] transformMatrix;
        public long timestamp;
        public boolean forceKeyFrame;
        public boolean flipHorizontal;
        public boolean flipVertical;
    }
    public static class EncoderConfig {

        public int srcWidth;
        public int srcHeight;
        public int dstWidth;
        public int dstHeight;
        public int fps;
        public boolean rotate;
        public int codec;
        public int profile;
        public int bitRate;
        public int keyFrameInterval;
        public int bitrateMode;
        public Context context;

        public EncoderConfig(Context context, int codec, int profile, int bitrateMode, int srcWidth, int srcHeight, int dstWidth,
                             int dstHeight,
                             int bitRate, int fps, int keyFrameInterval, boolean rotate,
                             AudioFrameSink callback) {
            this.context = context;
            this.srcWidth = srcWidth;
            this.srcHeight = srcHeight;
            this.dstWidth = dstWidth;
            this.dstHeight = dstHeight;
            this.bitRate = bitRate;
            this.fps = fps;
            this.keyFrameInterval = keyFrameInterval;
            this.rotate = rotate;
            this.codec = codec;
            this.profile = profile;
            this.bitrateMode = bitrateMode;
            this.callback = callback;
        }

        public AudioFrameSink callback;

        public int getSrcWidth() {
            return srcWidth;
        }

        public int getSrcHeight() {
            return srcHeight;
        }
    }

    private ElapsedTimer timer = new ElapsedTimer();
    public static void stopRecordingFromHandler(AudioEncoder encoder) {
        encoder.handleStopRecording();
    }

    private VideoEncoderCore encoderCore;
    private EglCore2 eglContext;
    private EglWindowSurface windowSurface;
    private FilterRenderer renderer;

    @GuardedBy("mReadyFence")
    private boolean ready;

    @GuardedBy("mReadyFence")
    private boolean recording;

    @GuardedBy("mReadyFence")
    private boolean stopRequested;

    /**
     * Volatile because run() sets it on the looper thread and callers read it.
     */
    private volatile TextureEncoderHandler handler;
    private final Object readyFence = new Object();

    private EncoderConfig config;
    private int surfaceWidth;
    private int surfaceHeight;

    public String sessionId;

    /**
     * Called with readyFence held. stopRequested is set only if the message was queued; false
     * means the looper is already gone. GL objects are released here on the caller's thread, while
     * the core drains on the looper thread.
     */
    private boolean requestStop(Runnable stopCallback) {
        boolean sent = handler.sendMessage(handler.obtainMessage(MSG_STOP_RECORDING, stopCallback));
        if (!sent) {
            return false;
        }
        stopRequested = true;
        releaseInternal();
        return true;
    }

    private void handleStopRecording() {
        Log.d(TAG, "handleStopRecording");
        encoderCore.drainOutput(true);
        encoderCore.release();
    }

    /**
     * Rebuilds the EGL context and renderer around the existing window surface. It reuses the
     * surface size measured in configureEncoder.
     */
    private void updateEglContextInternal() {
        Log.d(TAG, "updateEglContextInternal");
        windowSurface.releaseEglSurface();
        renderer.release();
        eglContext = EglCore2.create();
        windowSurface.recreate(eglContext);
        ShaderFilter shaderFilter = new ShaderFilter(config.context);
        renderer = new FilterRenderer(shaderFilter);
        renderer.setSize(config.srcWidth, config.srcHeight, surfaceWidth, surfaceHeight);
    }

    /**
     * Each object is null-checked, so a second call does nothing.
     */
    private void releaseInternal() {
        if (windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        eglContext = null;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Handler and ready are set together under the fence before notify, so startRecording
        // wakes up with a usable handler.
        synchronized (readyFence) {
            handler = new TextureEncoderHandler(this);
            ready = true;
            readyFence.notify();
        }
        Looper.loop();

        Log.d(TAG, "Encoder thread exiting");
        // Reset after the looper quits, so a later startRecording can start a new thread.
        synchronized (readyFence) {
            recording = false;
            ready = stopRequested = false;
            handler = null;
        }
    }

    public void updateEglContext() {
        updateEglContextInternal();
    }

    public static void handleBitrateMessage(AudioEncoder encoder, int videoBitrate) {
        encoder.setVideoBitrate(videoBitrate);
    }

    private void setVideoBitrate(int videoBitrate) {
        encoderCore.setVideoBitrate(videoBitrate);
    }

    public static void handleKeyFrameMessage(AudioEncoder encoder, boolean skipFrameAndForceKeyFrame) {
        encoder.applyKeyFrame(skipFrameAndForceKeyFrame);
    }

    /**
     * Rotation swaps the output size: 368x640 becomes 640x368. The renderer maps source size to
     * the size actually read back from the window surface.
     */
    private void configureEncoder(EncoderConfig config) {
        this.config = config;

        int outWidth = config.dstWidth;
        int outHeight = config.dstHeight;
        if (config.rotate) {
            int tmp = outWidth;
            outWidth = outHeight;
            outHeight = tmp;
        }

        encoderCore = new VideoEncoderCore(sessionId, config.codec, config.profile, config.bitrateMode, outWidth,
                outHeight, config.bitRate, config.fps, config.keyFrameInterval, config.callback);
        eglContext = EglCore2.create();
        windowSurface = new EglWindowSurface(eglContext, encoderCore.getSurface(), true);
        surfaceWidth = windowSurface.getWidth();
        surfaceHeight = windowSurface.getHeight();

        ShaderFilter shaderFilter = new ShaderFilter(this.config.context);
        renderer = new FilterRenderer(shaderFilter);
        renderer.setSize(config.srcWidth, config.srcHeight, surfaceWidth, surfaceHeight);
    }

    public EncoderConfig getConfig() {
        return config;
    }

    public void startRecording(EncoderConfig config) {
        Log.d(TAG, "Encoder: startRecording()");
        synchronized (readyFence) {
            if (recording) {
                Log.w(TAG, "Encoder thread already running");
                return;
            }
            // Set before the thread starts, so a concurrent second call returns early. It stays
            // true until run() exits, even after a stop is requested.
            recording = true;
            new Thread(this, "TextureMovieEncoder").start();
            while (!ready) {
                try {
                    readyFence.wait();
                } catch (InterruptedException ie) {
                }
            }
        }

        // Runs on the caller's thread, outside the lock.
        startRecordingInternal(config);
    }

    public boolean isRecording() {
        synchronized (readyFence) {
            return recording;
        }
    }

    private void runFrame(final FrameInfo frameInfo) {
        encodeFrame(frameInfo);
    }

    private void startRecordingInternal(EncoderConfig config) {
        Log.d(TAG, "startRecordingInternal " + config);
        configureEncoder(config);
    }

    private void assignTextureId(int textureId) {
        this.textureId = textureId;
    }

    /**
     * Both values are milliseconds. lastTimestampMs is the paced timestamp of the last accepted
     * frame.
     */
    private long lastTimestampMs = 0;
    private long keyFrameTimeMs = 0;
    private int frameRate = 30;

    public boolean stopRecording(final Runnable stopCallback) {
        synchronized (readyFence) {
            // At most one stop message is ever sent per recording thread.
            if (!recording || stopRequested) {
                return false;
            }

            return requestStop(stopCallback);
        }
    }

    private boolean bitratePending = false;
    private PendingBitrateChange pendingChange = new PendingBitrateChange();

    public class PendingBitrateChange {
        public int bitrate;
        public int fps;
        public int keyFrameInterval;
        public boolean bitrateDown;
        public int seamlessThreshold;
    }

    private FrameListener frameListener = null;

    public void frameAvailable(float[] transformMatrix, long timestamp, boolean isKeyFrame,
                               boolean isABPMode, boolean flipHorizontal, boolean flipVertical, boolean forceKeyFrame) {
        synchronized (readyFence) {
            // Frames are dropped until the looper thread is ready, and once a stop is requested.
            if (!ready || stopRequested) {
                return;
            }
        }

        FrameInfo frameInfo = new FrameInfo();
        frameInfo.timestamp = timestamp;
        frameInfo.transformMatrix = transformMatrix;
        frameInfo.flipHorizontal = flipHorizontal;
        frameInfo.flipVertical = flipVertical;
        frameInfo.forceKeyFrame = forceKeyFrame;

        if(isABPMode) {
            // Nanoseconds to milliseconds.
            long currentTimestampMs = timestamp / 1000000;
            if (isKeyFrame) {
                keyFrameTimeMs = currentTimestampMs;
            }

            // A gap over 1 s resyncs pacing. Otherwise each accepted frame advances by 1000 /
            // frameRate. Frames more than 10 ms behind are dropped. At 30 fps from 1000: a frame
            // at 1005 moves it to 1033; a frame at 1020 is dropped (not after 1023); a frame at
            // 1030 moves it to 1066.
            if(lastTimestampMs + 1000 < currentTimestampMs) {
                lastTimestampMs = currentTimestampMs;
            } else if(lastTimestampMs - 10 < currentTimestampMs) {
                lastTimestampMs += 1000 / frameRate;
            } else if (lastTimestampMs >= currentTimestampMs) {
                return;
            }

            // apply a deferred bitrate change once past the key frame
            if (bitratePending && currentTimestampMs > (keyFrameTimeMs + 990)) {
                // Cleared first. The call passes waitForKeyFrame false, so the stored change is
                // applied now rather than stored again.
                bitratePending = false;
                updateSettings( pendingChange.bitrateDown, pendingChange.bitrate, pendingChange.fps,
                                pendingChange.keyFrameInterval, false, pendingChange.seamlessThreshold);
            }
        }

        // The key-frame request and output drain are queued to the looper thread; the frame itself
        // is drawn below on this thread.
        handler.obtainMessage(MSG_FRAME_AVAILABLE, forceKeyFrame ? 1 : 0, 0)
                .sendToTarget();

        runOnSurface(windowSurface, () -> runFrame(frameInfo ));
    }

    /**
     * The caller's current draw and read surfaces are restored afterward, even if drawing throws.
     */
    private void runOnSurface(EglWindowSurface surface, Runnable runnable) {
        EGLSurface drawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        EGLSurface readSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        surface.makeCurrent();

        try {
            runnable.run();
        }
        finally {
            eglContext.makeCurrent(drawSurface, readSurface);
        }
    }

    private void encodeFrame(FrameInfo frameInfo) {
        long timestamp = frameInfo.timestamp;

        renderer.draw(textureId, frameInfo.flipHorizontal, frameInfo.flipVertical, frameInfo.transformMatrix);
        // Must precede swapBuffers, which submits the frame to the encoder with this time.
        windowSurface.setPresentationTime(timestamp);

        // hand a snapshot of this frame to the one-shot listener
        if (frameListener != null) {
            // Read before swapBuffers, while the back buffer still holds this frame. Cleared so it
            // fires at most once per setFrameListener call.
            frameListener.onFrame(windowSurface.getFrameBitmap(), timestamp);
            frameListener = null;
        }

        windowSurface.swapBuffers();
    }

    /**
     * Ignored until the looper is ready. Zero or negative bitrate, fps or key-frame interval
     * leaves that config value as it is. With waitForKeyFrame the change is only stored, for
     * frameAvailable to apply in ABP mode.
     */
    public void updateSettings(boolean bitrateDown, int vbitrate, int vfps, int keyframeInterval,
                                            boolean waitForKeyFrame, int seamlessThreshold) {
        synchronized (readyFence) {
            if (!ready) {
                return;
            }
        }

        if (vfps > 0) {
            // Updated even for a deferred change, so pacing uses the new rate at once.
            frameRate = vfps;
        }
        if( waitForKeyFrame ){
            bitratePending = true;
            pendingChange.bitrate = vbitrate;
            pendingChange.fps = vfps;
            pendingChange.keyFrameInterval = keyframeInterval;
            pendingChange.bitrateDown = bitrateDown;
            pendingChange.seamlessThreshold = seamlessThreshold;
        }
        else {
            PendingBitrateChange change = new PendingBitrateChange();
            change.bitrate = vbitrate;
            change.fps = vfps;
            change.keyFrameInterval = keyframeInterval;
            change.bitrateDown = bitrateDown;
            change.seamlessThreshold = seamlessThreshold;

            if (vbitrate > 0) {
                config.bitRate = vbitrate;
            }
            if (vfps > 0) {
                config.fps = vfps;
            }
            if (keyframeInterval > 0) {
                config.keyFrameInterval = keyframeInterval;
            }

            if( !bitrateDown ){ // change the bitrate without restarting the encoder
                // seamlessThreshold is an API level compared with SDK_INT. Only the bitrate
                // reaches the running core; fps and key-frame interval are only recorded in
                // config.
                if( android.os.Build.VERSION.SDK_INT >= seamlessThreshold ) {
                    handler.sendMessage(
                            handler.obtainMessage(MSG_SET_BITRATE, vbitrate, 0));
                    return;
                }
            }

            // The looper drains and releases the old core while this thread drops GL objects. The
            // latch keeps the new core from being configured until the old one is released.
            final CountDownLatch latch = new CountDownLatch(1);
            handler.post(() -> restartEncoder( latch ));
            releaseInternal();
            try {
                latch.await();
            }
            catch (InterruptedException err) {
                Log.w(TAG, "caller thread was interrupted", err);
                Thread.currentThread().interrupt();
            }
            configureEncoder(config);
        }
    }

    /**
     * Runs on the looper thread. countDown comes last, so the waiter resumes only after release.
     */
    private void restartEncoder(final CountDownLatch latch) {
        encoderCore.drainOutput(true);
        encoderCore.release();
        latch.countDown();
    }

    public void setTextureId(int id) {
        synchronized (readyFence) {
            if (!ready) {
                return;
            }
        }
        // Read by encodeFrame on the drawing thread; not guarded by readyFence.
        assignTextureId(id);
    }

    private void applyKeyFrame(boolean canSkipAndForceKeyFrame) {
        // set next frame as sync frame
        if (canSkipAndForceKeyFrame) {
            encoderCore.requestSyncFrame();
        }
        // Runs for every frame message, keeping encoder output drained on the looper thread.
        encoderCore.drainOutput(false);
    }

    public void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }
}
