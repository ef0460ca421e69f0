/*
 * Keeps one player that is shared across the process. setSurfaceView installs a factory on the
 * view's NPlayerView, so every player the view builds sends its events here. load resets the
 * per-source flags, reports PREPARING and hands the source to the view. The player's state events
 * then drive the position ticker, seek completion, the once-per-load prepared and started calls,
 * and looping. setSurfaceView must come before load, play and the other view calls, because each
 * of them does nothing while there is no view. release drops the view and the listeners.
 */
package com.naver.vapp.player;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.text.Cue;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.NPlayerView;
import com.naver.media.nplayer.factory.FactoryAdapter;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.subtitle.Subtitle;
import com.naver.vapp.player.subtitle.SubtitleListener;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.feature.playback.player.BasePlayer;

/**
 * The old screens' single player: plays a PlaybackSource in the NPlayerView of a
 * VPlayerSurfaceView through this version's BasePlayer (which opens secure local HLS through the
 * live streamer), and reports to one PlayerListener on the main thread.
 */
public class VPlayer {

    /**
     * Gap between position reports. The ticker reposts itself with this delay.
     */
    private static final int POSITION_INTERVAL_MS = 500;

    private static VPlayer instance;

    /**
     * The instance is created lazily under the class lock. After releaseInstance, this builds a
     * fresh VPlayer with default settings: EXO, volume 1 and fit inside.
     */
    public static synchronized VPlayer getInstance() {
        if (instance == null) {
            instance = new VPlayer();
        }
        return instance;
    }

    public static synchronized void releaseInstance() {
        if (instance != null) {
            instance.release();
            instance = null;
        }
    }

    /**
     * The ticker only runs through this handler, so removeCallbacks in any method cancels its
     * whole chain.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only getPlayerName reads this value. The factory in setSurfaceView builds a BasePlayer
     * whatever it holds.
     */
    private PlayerType playerType = PlayerType.EXO;
    private boolean autoPlay;
    private boolean looping;
    private boolean muted;
    private float volume = 1.0f;
    private AspectRatioMode scaleMode = AspectRatioMode.KEEP_ASPECT_RATIO_FIT_INSIDE_VIEW;
    private PlayerListener playerListener;
    private SubtitleListener subtitleListener;
    private VPlayerSurfaceView surfaceView;
    private NPlayerView playerView;
    /**
     * Stays UNKNOWN until the first load. release sets it to IDLE.
     */
    private PlayerState state = PlayerState.UNKNOWN;
    /**
     * Set on the first READY after a load, so onPrepared and onStarted fire once per load. load
     * clears it.
     */
    private boolean started;
    /**
     * Set by seekTo and cleared by the next stable state, which sends onSeekComplete.
     */
    private boolean seeking;

    private VPlayer() {
    }

    private final NPlayer.EventListener events = new NPlayer.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, NPlayer.State playbackState) {
            // NPlayer.State names must match PlayerState constants, or valueOf throws
            // IllegalArgumentException.
            state = PlayerState.valueOf(playbackState.name());
            if (playbackState.isPlaying()) {
                // Removing before posting keeps repeated playing-state events from starting a
                // second chain that would double the reports.
                handler.removeCallbacks(positionTicker);
                handler.post(positionTicker);
            } else {
                handler.removeCallbacks(positionTicker);
            }
            // onSeekComplete is sent before onStateChanged for the same event.
            if (seeking && playbackState.isStable()) {
                seeking = false;
                if (playerListener != null) {
                    playerListener.onSeekComplete();
                }
            }
            if (playerListener != null) {
                playerListener.onStateChanged(playWhenReady, state);
            }
            if (state == PlayerState.READY && !started) {
                started = true;
                if (playerListener != null) {
                    playerListener.onPrepared();
                    playerListener.onStarted();
                }
            } else if (state == PlayerState.ENDED && looping) {
                // seekTo sets seeking, so the restart also sends onSeekComplete at its next stable
                // state.
                seekTo(0);
                play();
            }
        }

        @Override
        public void onError(NPlayerException exception) {
            if (playerListener != null) {
                playerListener.onError(exception);
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
            if (surfaceView != null) {
                // The surface view is resized with the current scaleMode before the listener hears
                // the size.
                surfaceView.setAspectRatio(scaleMode, width, height, pixelWidthHeightRatio);
            }
            if (playerListener != null) {
                playerListener.onVideoSizeChanged(width, height);
            }
        }
    };

    private final NPlayer.SubtitleListener subtitles = new NPlayer.SubtitleListener() {
        @Override
        public void onSubtitle(Subtitle subtitle) {
            if (subtitleListener == null) {
                return;
            }
            // Each text becomes a cue holding only its text. A null subtitle or null texts still
            // sends an empty list.
            List<Cue> cues = new ArrayList<>();
            if (subtitle != null && subtitle.texts != null) {
                for (Subtitle.Text text : subtitle.texts) {
                    cues.add(new Cue(text.text));
                }
            }
            subtitleListener.onCues(cues);
        }
    };

    private final Runnable positionTicker = new Runnable() {
        @Override
        public void run() {
            if (playerListener != null) {
                playerListener.onPositionChanged(getPosition());
            }
            // Repeats until a non-playing state, stop or release removes it.
            handler.postDelayed(this, POSITION_INTERVAL_MS);
        }
    };

    public void setPlayerType(PlayerType playerType) {
        this.playerType = playerType;
    }

    public String getPlayerName() {
        return playerType.name();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setScaleMode(AspectRatioMode scaleMode) {
        this.scaleMode = scaleMode;
        if (surfaceView != null) {
            // Applies the new mode at once, with a 0x0 size and ratio 1.
            surfaceView.setAspectRatio(scaleMode, 0, 0, 1.0f);
        }
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        // Without a view the value is only stored. setSurfaceView applies it later.
        applyVolume();
    }

    public void setVolume(float volume) {
        this.volume = volume;
        applyVolume();
    }

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void setSubtitleListener(SubtitleListener subtitleListener) {
        this.subtitleListener = subtitleListener;
    }

    /**
     * Each player the view creates is a BasePlayer that reports to this VPlayer.
     */
    public void setSurfaceView(VPlayerSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        // The surface view must wrap an NPlayerView, or this cast throws ClassCastException.
        playerView = (NPlayerView) surfaceView.getSurfaceView();
        playerView.setFactory(FactoryAdapter.withDefaultScore((context, source) -> {
            NPlayer player = new BasePlayer(context);
            player.addEventListener(events);
            return player;
        }));
        playerView.setSubtitleListener(subtitles);
        // Reapplies the stored mode and volume, because setters called before a view existed had
        // nothing to reach.
        surfaceView.setAspectRatio(scaleMode, 0, 0, 1.0f);
        applyVolume();
    }

    public void load(PlaybackSource source) {
        // With no view nothing loads and no state is reported.
        if (playerView == null) {
            return;
        }
        // Reset per source, so a seek pending from the old source does not report against the new
        // one.
        started = false;
        seeking = false;
        state = PlayerState.PREPARING;
        if (playerListener != null) {
            playerListener.onStateChanged(autoPlay, state);
        }
        // The title is put on the model before setSource so the player receives it with the
        // source.
        if (source.title != null) {
            source.model.extra(Source.EXTRA_TITLE, source.title);
        }
        // Set before the source, so autoPlay decides whether playback begins once the player is
        // ready.
        playerView.setPlayWhenReady(autoPlay);
        playerView.setSource(source.model);
    }

    public void play() {
        if (playerView != null) {
            playerView.play();
        }
    }

    public void pause() {
        if (playerView != null) {
            playerView.pause();
        }
    }

    public void stop() {
        // Stops the reports at once instead of waiting for a non-playing state event.
        handler.removeCallbacks(positionTicker);
        if (playerView != null) {
            playerView.stop();
        }
    }

    /** Stops and lets go of the view and the listeners; a later load does nothing. */
    public void release() {
        handler.removeCallbacks(positionTicker);
        if (playerView != null) {
            playerView.release();
        }
        // Every later call is a no-op until setSurfaceView, and the getters return 0 or false.
        playerView = null;
        surfaceView = null;
        playerListener = null;
        subtitleListener = null;
        state = PlayerState.IDLE;
    }

    public void seekTo(int position) {
        if (playerView != null) {
            // The seek is flagged only when a view exists to perform it.
            seeking = true;
            playerView.seekTo(position);
        }
    }

    public int getPosition() {
        // A negative position clamps to 0. The int cast overflows past 2147483647 ms, about 24.8
        // days.
        return playerView == null ? 0 : (int) Math.max(0, playerView.getCurrentPosition());
    }

    /** 0 while the duration is unknown. */
    public int getDuration() {
        return playerView == null ? 0 : (int) Math.max(0, playerView.getDuration());
    }

    public int getBufferedPercent() {
        return playerView == null ? 0 : playerView.getBufferedPercentage();
    }

    public boolean isPlaying() {
        // A player in a playing state with playWhenReady false, meaning paused, gives false.
        return playerView != null && playerView.getPlaybackState().isPlaying() && playerView.getPlayWhenReady();
    }

    private void applyVolume() {
        if (playerView != null) {
            // Muting sends 0 but keeps volume. For example, volume 0.4 muted gives 0, and unmuting
            // restores 0.4.
            playerView.setVolume(muted ? 0 : volume);
        }
    }
}
