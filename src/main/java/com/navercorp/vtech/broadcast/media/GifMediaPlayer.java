package com.navercorp.vtech.broadcast.media;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.facebook.animated.AndroidGifDecoder;
import com.facebook.animated.IGifDecoder;
import com.navercorp.vtech.broadcast.record.gles.EglCore;
import com.navercorp.vtech.broadcast.record.gles.EglSurfaceBase;
import com.navercorp.vtech.broadcast.record.gles.OffscreenSurface;
import com.navercorp.vtech.broadcast.record.gles.WindowSurface;
import com.navercorp.vtech.util.opengl.FullFrameRectOrig;
import com.navercorp.vtech.util.opengl.GLUtil;
import com.navercorp.vtech.util.opengl.Texture2dProgram;
import com.navercorp.vtech.util.opengl.math.Matrix;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Plays an animated GIF by decoding frames on a dedicated handler thread and drawing them through
 * EGL into a Surface built on an external OES texture. Control calls only post messages, so they
 * return before the playback thread acts on them.
 */
public class GifMediaPlayer implements ISimpleMediaPlayer {
    private static final String TAG = "b";

    private final Handler callbackHandler;
    private PlaybackHandler playbackHandler;
    private final SurfaceTextureHolder textureHolder = new SurfaceTextureHolder();

    private final CopyOnWriteArrayList<OnSimpleMediaPlayerListener> directListeners = new CopyOnWriteArrayList<OnSimpleMediaPlayerListener>();
    private final CopyOnWriteArrayList<OnSimpleMediaPlayerListener> listeners = new CopyOnWriteArrayList<OnSimpleMediaPlayerListener>();

    public GifMediaPlayer(Handler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    @Override
    public boolean open(String mediaPath) {
        // Opening always tears down any previous playback thread first, so at most one
        // PlaybackHandler exists at a time.
        close();

        IGifDecoder decoder = createDecoder(mediaPath);
        if (decoder == null) {
            return false;
        }

        // A decoder that read nothing or read an invalid header reports a zero size; such media is
        // rejected before any thread or GL state is created.
        if (decoder.getWidth() < 1 || decoder.getHeight() < 1) {
            return false;
        }

        // The size is pushed to the surface texture before playback starts, so the attached
        // Surface already has the GIF's buffer size when the first frame is drawn.
        notifySizeChanged(decoder.getWidth(), decoder.getHeight());
        startPlayback(decoder);
        return true;
    }

    @Override
    public void addListener(OnSimpleMediaPlayerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void previewSeekTo(long pos) {
        // not supported
    }

    @Override
    public void removeListener(OnSimpleMediaPlayerListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setStreamOut(boolean enable) {
        // not supported
    }

    @Override
    public boolean getStreamOut() {
        return false;
    }

    @Override
    public void setVolume(int volume) {
        // not supported
    }

    @Override
    public int getVolume() {
        return 0;
    }

    public void addDirectListener(OnSimpleMediaPlayerListener listener) {
        directListeners.add(listener);
    }

    @Override
    public void close() {
        shutdownHandler();
    }

    /**
     * Blocks the caller until the playback thread has moved rendering back to its offscreen
     * surface. Only then is it safe to release the SurfaceTexture its window surface was drawing
     * into.
     */
    public void releaseSurfaceTexture() {
        if (playbackHandler != null) {
            ConditionVariable waitObj = new ConditionVariable();
            playbackHandler.obtainMessage(PlaybackHandler.MSG_DETACH, waitObj).sendToTarget();
            waitObj.block();
        }

        SurfaceTextureHolder.destroyTexture(textureHolder);
    }

    /**
     * Needs a current GL context on the calling thread, because a new external texture is
     * generated here. It also throws if a texture already exists, so call releaseSurfaceTexture
     * first.
     */
    public void reattachSurface() {
        SurfaceTextureHolder.initTexture(textureHolder);

        PlaybackHandler handler = playbackHandler;
        if (handler != null) {
            handler.obtainMessage(PlaybackHandler.MSG_ATTACH, SurfaceTextureHolder.newSurface(textureHolder)).sendToTarget();
        }
    }

    public SurfaceTexture getSurfaceTexture() {
        if (!SurfaceTextureHolder.isCreatedOf(textureHolder)) {
            throw new IllegalStateException(TAG + " : is not ready SurfaceTexture yet");
        }

        return SurfaceTextureHolder.getSurfaceTextureOf(textureHolder);
    }

    public int getTextureId() {
        if (!SurfaceTextureHolder.isCreatedOf(textureHolder)) {
            throw new IllegalStateException(TAG + " : is not ready SurfaceTexture yet");
        }

        return SurfaceTextureHolder.getTextureIdOf(textureHolder);
    }

    @Override
    public void play() {
        PlaybackHandler handler = playbackHandler;
        if (handler != null) {
            handler.sendEmptyMessage(PlaybackHandler.MSG_START);
        }
    }

    @Override
    public void stop() {
        PlaybackHandler handler = playbackHandler;
        if (handler != null) {
            handler.sendEmptyMessage(PlaybackHandler.MSG_STOP);
        }
    }

    @Override
    public void resume() {
        PlaybackHandler handler = playbackHandler;
        if (handler != null) {
            handler.sendEmptyMessage(PlaybackHandler.MSG_RESUME);
        }
    }

    @Override
    public void pause() {
        PlaybackHandler handler = playbackHandler;
        if (handler != null) {
            handler.sendEmptyMessage(PlaybackHandler.MSG_PAUSE);
        }
    }

    @Override
    public void seekTo(long ms) {
        PlaybackHandler handler = playbackHandler;
        if (handler != null) {
            handler.removeMessages(PlaybackHandler.MSG_SEEK);
            // Any pending seek is dropped first, so rapid seeks collapse to the latest position
            // instead of replaying every one.
            playbackHandler.obtainMessage(PlaybackHandler.MSG_SEEK, Long.valueOf(ms)).sendToTarget();
        }
    }

    @Override
    public boolean checkSupportedMedia(String path) {
        File file = new File(path);
        final IGifDecoder decoder = new AndroidGifDecoder();

        try {
            try (InputStream s = new BufferedInputStream(new FileInputStream(file))) {
                // The cast truncates files larger than Integer.MAX_VALUE bytes.
                decoder.read(s, (int)file.length());
                return decoder.getWidth() > 0 && decoder.getHeight() > 0;
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return false;
    }

    @Override
    public long getDuration() {
        // Throws NullPointerException when nothing is open, unlike getState, which falls back to
        // Stop.
        return playbackHandler.getDuration();
    }

    @Override
    public PlayerStates getState() {
        PlaybackHandler handler = playbackHandler;
        if (handler == null) {
            return PlayerStates.Stop;
        }

        return handler.getState();
    }

    /**
     * Waits until the playback thread has released GL resources and the decoder. The reference is
     * cleared only after that, so no message can reach a handler whose looper has quit.
     */
    private void shutdownHandler() {
        if (playbackHandler != null) {
            ConditionVariable waitObj = new ConditionVariable();
            playbackHandler.obtainMessage(PlaybackHandler.MSG_CLOSE, waitObj).sendToTarget();
            waitObj.block();
            playbackHandler = null;
        }
    }

    private IGifDecoder createDecoder(String gifFilePath) {
        final IGifDecoder decoder = new AndroidGifDecoder();
        decoder.read(gifFilePath);
        return decoder;
    }

    private void startPlayback(IGifDecoder decoder) {
        playbackHandler = PlaybackHandler.create(decoder, new PlaybackHandler.PlaybackListener() {
            @Override
            public void onPosition(long pos) {
                notifyPosition(pos);
            }

            @Override
            public void onStateChanged(PlayerStates state) {
                notifyState(state);
            }
        });

        // MSG_INIT must be queued before MSG_ATTACH, because attaching switches EGL surfaces and
        // needs the renderer set up on that thread first.
        playbackHandler.sendEmptyMessage(PlaybackHandler.MSG_INIT);

        if (SurfaceTextureHolder.isCreatedOf(textureHolder)) {
            playbackHandler.obtainMessage(PlaybackHandler.MSG_ATTACH, SurfaceTextureHolder.newSurface(textureHolder)).sendToTarget();
        }
    }

    private void notifySizeChanged(final int width, final int height) {
        SurfaceTextureHolder.updateSize(textureHolder, width, height);

        // Direct listeners run synchronously on the calling thread, which for state and position
        // events is the playback thread. Regular listeners are always posted to callbackHandler.
        for (OnSimpleMediaPlayerListener listener : directListeners) {
            listener.onMediaChanged(true, false, width, height);
        }

        callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnSimpleMediaPlayerListener listener : listeners) {
                    listener.onMediaChanged(true, false, width, height);
                }
            }
        });
    }

    private void notifyState(final PlayerStates state) {
        for (OnSimpleMediaPlayerListener listener : directListeners) {
            listener.onStateChanged(state);
        }

        callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnSimpleMediaPlayerListener listener : listeners) {
                    listener.onStateChanged(state);
                }
            }
        });
    }

    private void notifyPosition(final long pos) {
        for (OnSimpleMediaPlayerListener listener : directListeners) {
            listener.onPosition(pos);
        }

        callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnSimpleMediaPlayerListener listener : listeners) {
                    listener.onPosition(pos);
                }
            }
        });
    }

    /**
     * Owns the consumer-side SurfaceTexture and remembers the last requested buffer size, so that
     * a texture created later picks it up. The size starts at 1x1 until a GIF is opened.
     */
    public static final class SurfaceTextureHolder {
        private SurfaceTexture surfaceTexture;
        private int width = 1;
        private int height = 1;
        private int textureId = -1;

        private SurfaceTextureHolder() {}

        public static void updateSize(SurfaceTextureHolder textureHolder, int width, int height) {
            textureHolder.setDefaultSize(width, height);
        }

        public static Surface newSurface(SurfaceTextureHolder textureHolder) {
            return textureHolder.createSurface();
        }

        public static void initTexture(SurfaceTextureHolder textureHolder) {
            textureHolder.createTexture();
        }

        public static void destroyTexture(SurfaceTextureHolder textureHolder) {
            textureHolder.releaseTexture();
        }

        public static int getTextureIdOf(SurfaceTextureHolder textureHolder) {
            return textureHolder.getTextureId();
        }

        public static SurfaceTexture getSurfaceTextureOf(SurfaceTextureHolder textureHolder) {
            return textureHolder.getSurfaceTexture();
        }

        public static boolean isCreatedOf(SurfaceTextureHolder textureHolder) {
            return textureHolder.isCreated();
        }

        private void createTexture() {
            if (surfaceTexture != null) {
                throw new IllegalStateException("already created surface texture");
            }

            // The returned string is discarded; the call only queries the current context's
            // extensions before the texture is generated.
            GLES20.glGetString(GLES20.GL_EXTENSIONS);

            textureId = GlTextures.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
            // Zero is never a valid texture name from glGenTextures, so anything below 1 means
            // generation failed.
            if (textureId < 1) {
                throw new IllegalStateException("Can't create texture");
            }

            surfaceTexture = new SurfaceTexture(textureId);
            surfaceTexture.setDefaultBufferSize(width, height);
        }

        private void releaseTexture() {
            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
            }

            textureId = -1;
        }

        private Surface createSurface() {
            return new Surface(surfaceTexture);
        }

        private int getTextureId() {
            return textureId;
        }

        private SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }

        private boolean isCreated() {
            return surfaceTexture != null;
        }

        private void setDefaultSize(int width, int height) {
            this.width = width;
            this.height = height;

            if (surfaceTexture != null) {
                surfaceTexture.setDefaultBufferSize(width, height);
            }
        }
    }

    /**
     * Maps a wall-clock position to a GIF frame. currentFrameStartMs is the start time of the
     * frame the decoder will return next, and it keeps growing across loops. positionOffsetMs is
     * the position at the last seek, which the clock measures from.
     */
    public static final class FrameTimer {
        private final MediaClocks.MediaClock clock = MediaClocks.create(new MediaClocks.ClockState(), false);
        private final IGifDecoder decoder;
        private final long durationMs;

        private long currentFrameStartMs = 0;
        private long positionOffsetMs = 0;

        public FrameTimer(IGifDecoder decoder) {
            this.decoder = decoder;
            this.durationMs = computeDuration();
        }

        private long computeDuration() {
            long result = 0;
            // If a GIF has no frames or all its delays are zero, the duration is 0, and
            // getLoopPositionMs then divides by zero.
            for (int i = 0; i < decoder.getFrameCount(); i++) {
                result += this.decoder.getDelay(i);
            }

            return result;
        }

        private void rewind() {
            currentFrameStartMs = 0;
            decoder.resetFrameIndex();
        }

        public long getDuration() {
            return durationMs;
        }

        public int getWidth() {
            return decoder.getWidth();
        }

        public int getHeight() {
            return decoder.getHeight();
        }

        public void resumeClock() {
            clock.resume();
        }

        public void stopClock() {
            rewind();
            this.positionOffsetMs = 0;
            clock.pause();
        }

        /**
         * A pause freezes elapsed time at this moment rather than dropping it, so a later resume
         * continues from where playback stood.
         */
        public void syncClockToNow() {
            if (clock.isRunning()) {
                clock.syncTo(System.nanoTime());
            }
        }

        public long getCurrentPositionMs() {
            // The clock reports microseconds; dividing by 1000 converts them to milliseconds. For
            // example, 2,500,000 µs elapsed plus a seek offset of 1000 gives 3500 ms.
            return clock.getElapsed() / 1000 + positionOffsetMs;
        }

        public long getNextFrameTimeMs() {
            return currentFrameStartMs + decoder.getNextDelay();
        }

        public Bitmap getNextFrame() {
            return decoder.getNextFrame();
        }

        public long getLoopPositionMs() {
            // Wraps the ever-growing frame time into a single loop. For example, with a 1200 ms
            // GIF, a frame start of 3000 reports 600.
            return currentFrameStartMs % durationMs;
        }

        public void close() {
            decoder.close();
        }

        public void seek(PlayerStates currentState, long pos) {
            rewind();

            // Steps frames from the start until the next frame would begin after pos. For delays
            // of 100, 100, 100 and pos 250, it stops with currentFrameStartMs at 200 and the third
            // frame pending.
            while ((currentFrameStartMs + decoder.getNextDelay()) <= pos) {
                currentFrameStartMs += decoder.getNextDelay();
                decoder.advance();
            }

            this.positionOffsetMs = pos;

            if (currentState == PlayerStates.Play) {
                clock.resume();
            } else {
                clock.pause();
            }
        }

        public boolean advanceIfDue(long reqPtsMs) {
            // Advances at most one frame per call, so a late tick catches up over several ticks
            // rather than skipping frames.
            if ((currentFrameStartMs + decoder.getNextDelay()) <= reqPtsMs) {
                currentFrameStartMs += decoder.getNextDelay();
                decoder.advance();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Draws decoded bitmaps into one RGBA texture on its own EGL context. Frames go to the
     * attached window surface, or to a 1x1 offscreen surface when nothing is attached, so a
     * context is always current.
     */
    public static final class BitmapRenderer {
        /**
         * The vertical flip compensates for bitmap rows being stored top-down while GL texture
         * coordinates run bottom-up.
         */
        private Matrix textureMatrix = new Matrix(GLUtil.VFLIP_TEX_MATRIX);

        private FullFrameRectOrig fullFrame;
        private int textureId = -1;

        private final EglCore eglCore = new EglCore(null, 1);
        private final OffscreenSurface offscreenSurface = new OffscreenSurface(eglCore, 1, 1);

        private @NonNull EglSurfaceBase currentSurface = offscreenSurface;

        public BitmapRenderer() {

        }

        public void setupRenderer(int width, int height) {
            swapSurface(offscreenSurface);

            fullFrame = new FullFrameRectOrig(
                    new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D)
            );

            // Storage is allocated once at the GIF size; every frame then goes through
            // texSubImage2D, which requires each bitmap to fit within width and height.
            textureId = GlTextures.createEmptyTexture(width, height, GLES20.GL_RGBA);
        }

        public void drawBitmap(Bitmap bmp) {
            GlTextures.uploadBitmap(textureId, GLES20.GL_TEXTURE_2D, bmp);

            GLES20.glViewport(0, 0, currentSurface.getWidth(), currentSurface.getHeight());

            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            fullFrame.drawFrame(textureId, textureMatrix.m);

            GLES20.glFlush();
            currentSurface.swapBuffers();
        }

        public void useOffscreenSurface() {
            swapSurface(offscreenSurface);
        }

        public void release() {
            GlTextures.deleteTexture(textureId);

            if (currentSurface != offscreenSurface) {
                currentSurface.release();
            }

            if (offscreenSurface != null) {
                offscreenSurface.release();
            }

            eglCore.makeNothingCurrent();
            eglCore.release();
        }

        public void attachSurface(Surface surface) {
            swapSurface(new WindowSurface(eglCore, surface, false));
        }

        /**
         * The context is unbound before the old window surface is released. The offscreen surface
         * is never released here, because it is the fallback for the lifetime of the renderer.
         */
        private void swapSurface(EglSurfaceBase newSurface) {
            eglCore.makeNothingCurrent();

            if (currentSurface != offscreenSurface) {
                currentSurface.release();
            }

            currentSurface = newSurface;
            currentSurface.makeCurrent();
        }
    }

    /**
     * Runs all GL, decoder and clock work on its own HandlerThread, so FrameTimer and
     * BitmapRenderer are touched only by that thread. The state is atomic because getState reads
     * it from other threads.
     */
    public static final class PlaybackHandler extends Handler {
        public static final int MSG_INIT = 0x000;
        public static final int MSG_CLOSE = 0x001;

        public static final int MSG_ATTACH = 100;
        public static final int MSG_DETACH = 101;

        private static final int MSG_START = 0x000A;
        private static final int MSG_STOP = 0x000B;
        private static final int MSG_PAUSE = 0x000C;
        private static final int MSG_RESUME = 0x000D;
        private static final int MSG_SEEK = 0x000E;
        private static final int MSG_VSYNC = 0x00F;

        /**
         * Read from other threads through getState, while only this thread writes it.
         */
        private final AtomicReference<PlayerStates> state = new AtomicReference<PlayerStates>();

        private final FrameTimer frameTimer;
        private final BitmapRenderer renderer;
        private final PlaybackListener listener;

        private PlaybackHandler(Looper looper, IGifDecoder decoder, PlaybackListener listener) {
            super(looper);
            this.frameTimer = new FrameTimer(decoder);
            this.renderer = new BitmapRenderer();
            this.listener = listener;
            state.set(PlayerStates.Loaded);
        }

        public static PlaybackHandler create(IGifDecoder decoder, PlaybackListener listener) {
            HandlerThread t = new HandlerThread(TAG);
            t.start();
            return new PlaybackHandler(t.getLooper(), decoder, listener);
        }

        public long getDuration() {
            return frameTimer.getDuration();
        }

        public PlayerStates getState() {
            return state.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_INIT:
                    renderer.setupRenderer(frameTimer.getWidth(), frameTimer.getHeight());
                    break;

                case MSG_START:
                    removeMessages(MSG_VSYNC);
                    doPlay();
                    sendEmptyMessage(MSG_VSYNC); // begin render immediately
                    break;

                case MSG_STOP:
                    removeMessages(MSG_VSYNC);
                    doStop();
                    break;

                case MSG_RESUME:
                    removeMessages(MSG_VSYNC);
                    doPlay();
                    sendEmptyMessage(MSG_VSYNC);
                    break;

                case MSG_PAUSE:
                    removeMessages(MSG_VSYNC);
                    doPause();
                    break;

                case MSG_CLOSE:
                    // The ConditionVariable is opened only after the renderer and decoder are
                    // released. That is why a caller blocked in close does not return until those
                    // resources are gone.
                    this.removeCallbacksAndMessages(null);
                    this.renderer.release();
                    this.frameTimer.close();
                    ((ConditionVariable) msg.obj).open();
                    // Quitting the looper ends the HandlerThread, so this handler can no longer be
                    // used after close.
                    getLooper().quit();
                    break;

                case MSG_ATTACH:
                    renderer.attachSurface((Surface) msg.obj);
                    break;

                case MSG_DETACH:
                    renderer.useOffscreenSurface();
                    ((ConditionVariable) msg.obj).open();
                    break;

                case MSG_SEEK:
                    removeMessages(MSG_VSYNC);
                    doSeek(((Long) msg.obj).longValue());
                    break;

                case MSG_VSYNC:
                    removeMessages(MSG_VSYNC);
                    tick();
                    break;
            }
        }

        private void tick() {
            final long currentPos = frameTimer.getCurrentPositionMs();

            if (frameTimer.advanceIfDue(currentPos)) {
                drawCurrentFrame();
            }

            // Sleeps until the next frame is due. For example, at position 950 with the next frame
            // due at 1000, the next tick fires in 50 ms; a negative delay fires immediately.
            sendEmptyMessageDelayed(MSG_VSYNC, frameTimer.getNextFrameTimeMs() - currentPos);
        }

        private void doSeek(long pos) {
            final PlayerStates prevState = state.get();
            frameTimer.seek(prevState, pos);
            drawCurrentFrame();

            if (prevState == PlayerStates.Play) {
                // The loop restarts only if playback was running; a paused or stopped seek shows a
                // single frame.
                sendEmptyMessageDelayed(MSG_VSYNC, frameTimer.getNextFrameTimeMs() - pos);
            }
        }

        private void drawCurrentFrame() {
            renderer.drawBitmap(frameTimer.getNextFrame());
            listener.onPosition(frameTimer.getLoopPositionMs());
        }

        private void doPause() {
            frameTimer.syncClockToNow();
            state.set(PlayerStates.Pause);
            listener.onStateChanged(PlayerStates.Pause);
        }

        private void doStop() {
            frameTimer.stopClock();
            state.set(PlayerStates.Stop);
            listener.onStateChanged(PlayerStates.Stop);
        }

        private void doPlay() {
            frameTimer.resumeClock();
            state.set(PlayerStates.Play);
            listener.onStateChanged(PlayerStates.Play);
        }

        public interface PlaybackListener {
            void onPosition(long pos);
            void onStateChanged(PlayerStates newState);
        }
    }

    public static final class GlTextures {
        private static final String tag = "e";

        private GlTextures() {

        }

        public static int createTexture(int type) {
            return createTextureWrapped(type, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_LINEAR);
        }

        public static int createEmptyTexture(int width, int height, int pixelFormat) {
            return createTextureFromData(null, width, height, pixelFormat);
        }

        public static int createTextureWrapped(int type, int wrap, int filter) {
            return generateTexture(type, wrap, wrap, filter, filter);
        }

        public static void deleteTexture(int hTex) {
            if (hTex > 0) {
                GLES20.glDeleteTextures(1, new int[]{hTex}, 0);
            }
        }

        public static int generateTexture(int type, int wrapS, int wrapT, int minFilter, int magFilter) {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            int h = textures[0];
            GLUtil.checkGlError("glGenTextures");

            GLES20.glBindTexture(type, h);
            GLUtil.checkGlError("glBindTexture");
            GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
            GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
            GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_S, wrapS);
            GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_T, wrapT);
            GLUtil.checkGlError("glTexParameteri");

            return h;
        }

        public static int createTextureFromData(ByteBuffer buf, int w, int h, int pixelFormat) {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            int h2 = textures[0];
            GLUtil.checkGlError("glGenTextures");
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, h2);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
            GLUtil.checkGlError("glTexParameteri");
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, pixelFormat, w, h, 0, pixelFormat, GLES20.GL_UNSIGNED_BYTE, buf);
            GLUtil.checkGlError("glTexImage2D");
            return h2;
        }

        public static void uploadBitmap(int textureId, int dstType, Bitmap bmp) {
            GLES20.glBindTexture(dstType, textureId);
            GLUtil.checkGlError("glBindTexture");

            if (dstType == GLES20.GL_TEXTURE_2D) {
                GLUtils.texSubImage2D(
                        GLES20.GL_TEXTURE_2D,
                        0,
                        0,
                        0,
                        bmp
                );
                GLUtil.checkGlError("texSubImage2D");
            }
        }
    }
}
