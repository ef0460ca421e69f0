/*
 * Drives the VPlayer singleton for the old player screen, so every instance configures and
 * controls the same player. The setup variants set the player type, surface, listeners and scale
 * mode. The PlayerEventListener variants wrap that listener in an adapter that fans each player
 * event out to several callbacks. play() builds a PlaybackSource from a PlaybackRequest, loads it
 * with autoplay on, and applies a start position once. playedTime keeps the furthest position
 * reported since the last play().
 */
package com.naver.vapp.ui.end.watch;

import com.naver.vapp.player.AspectRatioMode;
import com.naver.vapp.player.HlsChunkSource;
import com.naver.vapp.player.PlaybackRequest;
import com.naver.vapp.player.PlaybackSource;
import com.naver.vapp.player.PlayerListener;
import com.naver.vapp.player.PlayerState;
import com.naver.vapp.player.PlayerType;
import com.naver.vapp.player.StreamType;
import com.naver.vapp.player.VPlayer;
import com.naver.vapp.player.VPlayerSurfaceView;
import com.naver.vapp.player.subtitle.SubtitleListener;
import com.naver.vapp.player.track.PlayerTrack;
import com.naver.vapp.ui.common.PlayerEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The old player screen's handle on the shared VPlayer: sets it up on a surface with a listener,
 * plays PlaybackRequests and reports position and state.
 */
public class PlayerStatus {
    /**
     * Every call here reconfigures the one shared instance, not a player of this object's own.
     */
    private final VPlayer player = VPlayer.getInstance();
    /**
     * 0 means no start position; play() applies it and resets it.
     */
    private int startPosition;
    /**
     * The highest position seen since the last play(); reset by play().
     */
    private int playedTime;

    public void setup(PlayerType type, VPlayerSurfaceView surfaceView, PlayerListener listener,
                      SubtitleListener subtitleListener, AspectRatioMode mode) {
        player.setPlayerType(type);
        player.setSurfaceView(surfaceView);
        player.setPlayerListener(listener);
        player.setSubtitleListener(subtitleListener);
        player.setScaleMode(mode);
    }

    public void setup(PlayerType type, VPlayerSurfaceView surfaceView, PlayerEventListener listener,
                      SubtitleListener subtitleListener, AspectRatioMode mode) {
        // onPlayerCreated runs right after setup returns, before anything is played.
        setup(type, surfaceView, adapt(listener), subtitleListener, mode);
        listener.onPlayerCreated();
    }

    /**
     * init and both prepare overloads are the same as setup; only createPlayer stops the player
     * first.
     */
    public void init(PlayerType type, VPlayerSurfaceView surfaceView, PlayerEventListener listener,
                     SubtitleListener subtitleListener, AspectRatioMode mode) {
        setup(type, surfaceView, listener, subtitleListener, mode);
    }

    public void prepare(PlayerType type, VPlayerSurfaceView surfaceView, PlayerListener listener,
                        SubtitleListener subtitleListener, AspectRatioMode mode) {
        setup(type, surfaceView, listener, subtitleListener, mode);
    }

    public void prepare(PlayerType type, VPlayerSurfaceView surfaceView, PlayerEventListener listener,
                        SubtitleListener subtitleListener, AspectRatioMode mode) {
        setup(type, surfaceView, listener, subtitleListener, mode);
    }

    /** Replaces the player after a decoder failure; the listener hears onPlayerCreated. */
    public void createPlayer(PlayerType type, VPlayerSurfaceView surfaceView, PlayerEventListener listener,
                             SubtitleListener subtitleListener, AspectRatioMode mode) {
        // Stops the current playback before setup reconfigures the shared player.
        player.stop();
        setup(type, surfaceView, listener, subtitleListener, mode);
    }

    public void attachSurface(VPlayerSurfaceView surfaceView) {
        player.setSurfaceView(surfaceView);
    }

    /** The start position is used by the next play only. */
    public void setStartPosition(int position) {
        startPosition = position;
    }

    public void play(PlaybackRequest request) {
        // The stream type is looked up by the format's name; a format with no StreamType constant
        // of the same name makes Enum.valueOf throw IllegalArgumentException.
        PlaybackSource source = new PlaybackSource(request.videoType, StreamType.valueOf(request.format.name()),
                request.uri, null, null, request.surfaceView, request.quality, request.bufferSize,
                request.encodedVideoId, request.paid, request.videoKey);
        source.local = request.local;
        if (request.metadata != null) {
            source.title = request.metadata.getString(PlaybackRequest.METADATA_TITLE);
        }
        // Reset so getPlayedTime counts from this load.
        playedTime = 0;
        // With autoplay on, load starts playback without a separate play call.
        player.setAutoPlay(true);
        player.load(source);
        // Applied once right after load and then cleared: setStartPosition(30000) followed by play
        // seeks to 30000, and a later play starts from the beginning.
        if (startPosition > 0) {
            player.seekTo(startPosition);
            startPosition = 0;
        }
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.play();
    }

    public void stop() {
        player.stop();
    }

    public void release() {
        player.release();
    }

    /**
     * Seeks once the duration is known and returns 0; before that nothing happens and the
     * position is returned, to be kept for a later call.
     */
    public int seekTo(int position) {
        // A duration of 0 or less means it is not known yet. For example, seekTo(5000) before
        // loading returns 5000 for the caller to keep; once the duration is known it seeks and
        // returns 0.
        if (player.getDuration() <= 0) {
            return position;
        }
        player.seekTo(position);
        return 0;
    }

    public int seek(int position) {
        return seekTo(position);
    }

    /**
     * Seeks at once, without the duration check that seekTo makes.
     */
    public void setCurrentTime(int position) {
        player.seekTo(position);
    }

    public void refreshNetwork() {
        // play is called again only while playing, so a paused player stays paused.
        if (player.isPlaying()) {
            player.play();
        }
    }

    public int getPosition() {
        return player.getPosition();
    }

    public int getCurrentPosition() {
        return player.getPosition();
    }

    public int currentPosition() {
        return player.getPosition();
    }

    public int getDuration() {
        return player.getDuration();
    }

    public int getBufferedPercent() {
        return player.getBufferedPercent();
    }

    public int getBufferedPosition() {
        // Multiplies in long so the product cannot overflow int: a 25,000,000 ms duration at 90%
        // gives 2,250,000,000, above Integer.MAX_VALUE, but the result here is 22,500,000.
        return (int) ((long) player.getDuration() * player.getBufferedPercent() / 100);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public String getPlayerName() {
        return player.getPlayerName();
    }

    /** Milliseconds played since the last play(), as the position reports reached. */
    public int getPlayedTime() {
        // Taking the max covers a position not yet reported and a seek backwards: with playedTime
        // 40000 and a seek back to 10000, this returns 40000.
        return Math.max(playedTime, player.getPosition());
    }

    /**
     * The HLS chunk source of the playing stream; VPlayer does not expose nplayer's playlist, so
     * there is none to report (callers treat null as a playlist still updating).
     */
    public HlsChunkSource getChunkSource() {
        return null;
    }

    /**
     * In-stream subtitle tracks; this version's streams carry none (captions come as files).
     */
    public List<PlayerTrack> getSubtitleTracks() {
        return new ArrayList<>();
    }

    /** A negative index turns in-stream subtitles off; there are none to turn on. */
    public void selectSubtitleTrack(int index) {
    }

    /**
     * Maps each PlayerListener event onto one or more PlayerEventListener callbacks.
     */
    private PlayerListener adapt(final PlayerEventListener listener) {
        return new PlayerListener() {
            @Override
            public void onPrepared() {
                listener.onPlayerPrepared();
            }

            @Override
            public void onStarted() {
                // Starting fires ready, play started and first frame rendered, in that order.
                listener.onPlayerReady();
                listener.onPlayStarted();
                listener.onRenderedFirstFrame();
            }

            @Override
            public void onStateChanged(boolean playWhenReady, PlayerState playerState) {
                listener.onStateChanged(playWhenReady, playerState);
                listener.onPlayerStateChanged(playWhenReady, playerState);
                // IDLE also fires onPlayerIdle, after both state callbacks.
                if (playerState == PlayerState.IDLE) {
                    listener.onPlayerIdle();
                }
            }

            @Override
            public void onError(Exception e) {
                // Each error reaches the listener twice, through both error callbacks.
                listener.onError(e);
                listener.onPlayerError(e);
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
                listener.onVideoSizeChanged(width, height);
            }

            @Override
            public void onSeekComplete() {
            }

            @Override
            public void onPositionChanged(int position) {
                // Updates the high-water mark first, then reports the position twice and the
                // buffered percent read at that moment.
                playedTime = Math.max(playedTime, position);
                listener.onProgress(position);
                listener.onProgressUpdate(position);
                listener.onBufferingUpdate(player.getBufferedPercent());
            }
        };
    }
}
