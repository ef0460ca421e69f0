package com.navercorp.vtech.broadcast.record;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.navercorp.vtech.broadcast.media.AudioSink2;
import com.navercorp.vtech.broadcast.media.GifMediaPlayer;
import com.navercorp.vtech.broadcast.media.ISimpleMediaPlayer;
import com.navercorp.vtech.broadcast.media.TextureMediaPlayer;
import com.navercorp.vtech.broadcast.record.gles.multi.FrameRect;
import com.navercorp.vtech.broadcast.record.gles.multi.FrameRectOverlayManager;
import com.navercorp.vtech.broadcast.record.gles.multi.FrameRectRenderer;
import com.navercorp.vtech.broadcast.record.gles.multi.IMediaFrameRect;
import com.navercorp.vtech.broadcast.record.gles.multi.RenderPipeline;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the player variants that render into a shared GLSurfaceView through a FrameRectRenderer
 * and a RenderPipeline.
 */
public class GifPlayers {
    /**
     * Drives a main and a sub TextureMediaPlayer plus exactly three GIF players, each bound to its
     * own FrameRect.
     */
    public static class MultiPlayer extends BasePlayer2 {

        public static FrameRect mainFrameOf(final MultiPlayer player) {
            return player.mainFrame;
        }

        public static FrameRect subFrameOf(final MultiPlayer player) {
            return player.subFrame;
        }

        private TextureMediaPlayer mainPlayer;

        private TextureMediaPlayer subPlayer;

        private AudioSink2 audioOutput;

        /**
         * Starts empty so stop, pause, resume and release can loop over it before start or after
         * release without a null check.
         */
        @NonNull
        private List<GifMediaPlayer> gifPlayers = Collections.emptyList();

        private final FrameRect mainFrame = new FrameRect(true);

        private final FrameRect subFrame = new FrameRect(true);

        private final List<FrameRect> gifFrames = createGifFrames();

        /**
         * The upper bound 3 must match the slot count used in createGifFrames, initGifPlayers and
         * bindSurface.
         */
        private static void checkIndex(final int index) throws IndexOutOfBoundsException {
            if (index < 0 || index >= 3) {
                throw new IndexOutOfBoundsException("GIF PLAYER : Invalid index " + index + ", size is 3");
            }
        }

        // One frame per GIF player slot
        private static List<FrameRect> createGifFrames() {
            final ArrayList<FrameRect> frames = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                frames.add(new FrameRect(true));
            }
            // The list is fixed at three frames for the object's lifetime, so indexes stay valid
            // even after release.
            return Collections.unmodifiableList(frames);
        }

        @Override
        public FrameRectRenderer createRenderer(final GLSurfaceView glSurfaceView) {
            return new FrameRectRenderer(glSurfaceView, false);
        }

        private void hideFrames() {
            mainFrame.hide();
            subFrame.hide();
            for (final FrameRect frame: gifFrames) {
                frame.hide();
            }
        }

        @Override
        public void stop() {
            // The base stop tears down the renderer and pipeline first, and only then are the
            // player textures released.
            super.stop();
            if (mainPlayer != null) {
                mainPlayer.releaseTexture();
            }
            if (subPlayer != null) {
                subPlayer.releaseTexture();
            }
            for (final GifMediaPlayer gifPlayer : gifPlayers) {
                gifPlayer.releaseSurfaceTexture();
            }
        }

        @Override
        public void release() {
            super.release();
            if (mainPlayer != null) {
                mainPlayer.close();
                mainPlayer = null;
            }
            if (subPlayer != null) {
                subPlayer.close();
                subPlayer = null;
            }
            for (final GifMediaPlayer gifPlayer : gifPlayers) {
                gifPlayer.close();
            }
            // Reset to empty so a later stop, pause or resume skips the closed GIF players instead
            // of touching them again.
            gifPlayers = Collections.emptyList();
            // Frames stay in the list but are hidden, so nothing stale is drawn if the renderer is
            // bound again.
            hideFrames();
        }

        public TextureMediaPlayer getMainPlayer() {
            return mainPlayer;
        }

        public TextureMediaPlayer getSubPlayer() {
            return subPlayer;
        }

        public FrameRect getMainFrame() {
            return mainFrame;
        }

        public FrameRect getSubFrame() {
            return subFrame;
        }

        public AudioSink2 getAudioOutput() {
            return audioOutput;
        }

        public void pause() {
            if (mainPlayer != null) {
                mainPlayer.pauseWith(true, false);
            }
            if (subPlayer != null) {
                subPlayer.pauseWith(true, false);
            }
            for (final GifMediaPlayer gifPlayer : gifPlayers) {
                gifPlayer.pause();
            }
        }

        public void resume() {
            if (mainPlayer != null) {
                mainPlayer.resumeWithBackground(true);
            }
            if (subPlayer != null) {
                subPlayer.resumeWithBackground(true);
            }
            for (final GifMediaPlayer gifPlayer : gifPlayers) {
                gifPlayer.resume();
            }
        }

        /**
         * Throws IndexOutOfBoundsException outside 0..2, and also fails if start has not run,
         * because the list is then empty.
         */
        public ISimpleMediaPlayer getGifPlayer(final int index) {
            checkIndex(index);
            return gifPlayers.get(index);
        }

        public IMediaFrameRect getGifFrame(final int index) {
            checkIndex(index);
            return gifFrames.get(index);
        }

        public interface AudioFrameListener {
            void onAudioFrameAvailable(final int sampleSizePerFrame, final ByteBuffer buffer, final int length,
                                       final int sampleRate, final int channel);
        }

        /**
         * Video size changes resize the sub frame, and audio frames go straight to the given
         * listener, which must not be null.
         */
        private void initSubPlayer(final Activity activity, final AudioFrameListener audioListener) {
            subPlayer = new TextureMediaPlayer(activity);
            subPlayer.addDirectListener(new ISimpleMediaPlayer.OnSimpleMediaPlayerListener() {
                @Override
                public void onStateChanged(ISimpleMediaPlayer.PlayerStates state) {

                }

                @Override
                public void onMediaChanged(final boolean containVideo, final boolean containAudio,
                                           final int width, final int height) {
                    if (containVideo) {
                        subFrameOf(MultiPlayer.this).resize(width, height);
                    }
                }

                @Override
                public void onAudioFrameAvailable(final int sampleSizePerFrame, final ByteBuffer buffer,
                                                  final int length, final int sampleRate, final int channel) {
                    audioListener.onAudioFrameAvailable(sampleSizePerFrame, buffer, length, sampleRate, channel);
                }

                @Override
                public void onPosition(long positionMs) {

                }
            });
        }

        /**
         * Must run before bindSurface, which dereferences both texture players and reads three GIF
         * players.
         */
        public void start(final Activity activity,
                          final AudioFrameListener mainMediaAudioListener, final AudioFrameListener subMediaAudioListener) {
            initMainPlayer(activity, mainMediaAudioListener);
            initSubPlayer(activity, subMediaAudioListener);
            // GIF player callbacks are posted to the activity's main looper.
            initGifPlayers(new Handler(activity.getMainLooper()));
            audioOutput = new AudioSink2();
        }

        /**
         * Needs start to have run and createContext to have been called, since the base bind uses
         * glContext.
         */
        @Override
        public void bindSurface(GLSurfaceView glSurfaceView) {
            super.bindSurface(glSurfaceView);
            mainPlayer.initTexture();
            subPlayer.initTexture();
            for (int i = 0; i < 3; i++) {
                final GifMediaPlayer gifPlayer = gifPlayers.get(i);
                // Reattaches each GIF surface before its texture id and SurfaceTexture are read
                // for the renderer.
                gifPlayer.reattachSurface();
                getRenderer().addFrame(gifFrames.get(i), gifPlayer.getTextureId(), gifPlayer.getSurfaceTexture(), true);
            }

            // The main and sub frames are added after the GIF frames; the renderer may rely on
            // this add order for layering.
            getRenderer().addFrame(mainFrame, mainPlayer.getTextureId(), mainPlayer.getSurfaceTexture(), true);
            getRenderer().addFrame(subFrame, subPlayer.getTextureId(), subPlayer.getSurfaceTexture(), true);
        }

        private void initMainPlayer(final Activity activity, final GifPlayers.MultiPlayer.AudioFrameListener audioListener) {
            mainPlayer = new TextureMediaPlayer(activity);
            mainPlayer.addDirectListener(new ISimpleMediaPlayer.OnSimpleMediaPlayerListener() {
                @Override
                public void onStateChanged(ISimpleMediaPlayer.PlayerStates state) {

                }

                @Override
                public void onMediaChanged(final boolean containVideo, final boolean containAudio,
                                           final int width, final int height) {
                    if (containVideo) {
                        mainFrameOf(MultiPlayer.this).resize(width, height);
                    }
                }

                @Override
                public void onAudioFrameAvailable(final int sampleSizePerFrame, final ByteBuffer buffer,
                                                  final int length, final int sampleRate, final int channel) {
                    audioListener.onAudioFrameAvailable(sampleSizePerFrame, buffer, length, sampleRate, channel);
                }

                @Override
                public void onPosition(long positionMs) {

                }
            });
        }

        private void initGifPlayers(final Handler callbackHandler) {
            final ArrayList<GifMediaPlayer> players = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                // Each iteration captures its own frame, so a size change from one player resizes
                // only its slot.
                final GifMediaPlayer player = new GifMediaPlayer(callbackHandler);

                final FrameRect frame = gifFrames.get(i);
                player.addDirectListener(new ISimpleMediaPlayer.OnSimpleMediaPlayerListener() {
                    @Override
                    public void onStateChanged(ISimpleMediaPlayer.PlayerStates state) {

                    }

                    @Override
                    public void onMediaChanged(final boolean containVideo, final boolean containAudio,
                                               final int width, final int height) {
                        // Unlike the texture players, the frame is resized without checking
                        // containVideo.
                        frame.resize(width, height);
                    }

                    @Override
                    public void onAudioFrameAvailable(final int sampleSizePerFrame, final ByteBuffer buffer,
                                                      final int length, final int sampleRate, final int channel) {

                        // GIF media carries no audio, so any audio callback here is treated as an
                        // error.
                        throw new UnsupportedOperationException("gif player has not audio");
                    }

                    @Override
                    public void onPosition(long positionMs) {

                    }
                });

                players.add(player);
            }

            gifPlayers = Collections.unmodifiableList(players);
        }

        public void restoreBackground(final boolean restoreBgState) {
            if(mainPlayer != null) {
                mainPlayer.setRestoreBackgroundState(restoreBgState);
            }

            if(subPlayer != null) {
                subPlayer.setRestoreBackgroundState(restoreBgState);
            }
        }
    }

    public static class SinglePlayer extends BasePlayer2 {
        @Override
        public FrameRectRenderer createRenderer(GLSurfaceView glSurfaceView) {
            return new FrameRectRenderer(glSurfaceView, true);
        }

        /**
         * Resizes to 1x1 before the pipeline restarts with the current renderer. If no renderer is
         * bound yet, the resize does nothing.
         */
        public void startRendering(final GLSurfaceView glSurfaceView) {
            resize(1, 1);
            getPipeline().stop();
            getPipeline().attach(glSurfaceView, getRenderer());
        }
    }

    /**
     * Owns the pipeline, the overlay manager and the renderer that the concrete players share.
     */
    public abstract static class BasePlayer2 {
        private final RenderPipeline pipeline = new RenderPipeline();

        private FrameRectOverlayManager glContext;
        /**
         * Volatile so a renderer set or cleared on one thread is seen by render calls on another.
         */
        private volatile FrameRectRenderer renderer = null;

        /**
         * A private constructor limits subclasses to the nested classes of GifPlayers.
         */
        private BasePlayer2() {}

        public FrameRectOverlayManager getGlContext() {
            return glContext;
        }

        public RenderPipeline getPipeline() {
            return pipeline;
        }

        public FrameRectRenderer getRenderer() {
            return renderer;
        }

        public abstract FrameRectRenderer createRenderer(GLSurfaceView glSurfaceView);

        public void createContext() {
            glContext = new FrameRectOverlayManager();
        }

        public boolean hasRenderer() { return renderer != null; }

        public int getTextureId() {
            // Returns -1 when no renderer is bound.
            return renderer == null ? -1 : renderer.getTextureId();
        }

        public void stop() {
            if (renderer != null) {
                renderer.stop();
                renderer = null;
            }
            getPipeline().stop();
        }

        public void release() {
            if (glContext != null) {
                glContext.release();
                glContext = null;
            }
            getPipeline().release();
        }

        public void resize(final int width, final int height) {
            if (renderer == null) {
                return;
            }
            renderer.resize(width, height);
        }

        public void bindSurface(final GLSurfaceView glSurfaceView) {
            renderer = createRenderer(glSurfaceView);
            // Throws NullPointerException unless createContext was called first.
            glContext.setRenderer(renderer);
            glContext.updateRects();

            pipeline.attach(glSurfaceView, renderer);
        }

        public void drawFrame(final int mainTexId, final float[] transform, final boolean hFlipPreview) {
            if (renderer == null) {
                return;
            }
            renderer.drawFrame(mainTexId, transform, hFlipPreview);
        }
    }
}
