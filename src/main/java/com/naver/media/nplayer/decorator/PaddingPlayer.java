package com.naver.media.nplayer.decorator;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.ConcretePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.source.PaddingSource;
import com.naver.media.nplayer.source.Source;

import java.util.Collections;
import java.util.List;

/**
 * A player for a {@link PaddingSource}: it renders nothing and only advances
 * its position over the source's duration.
 */
public class PaddingPlayer extends ConcretePlayer {
    /**
     * Posted on the main looper to switch to ENDED once the remaining duration has elapsed.
     */
    private final Runnable endRunnable = () -> onPlaybackEnded();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration;
    /**
     * Position reached before the current play run; the run's elapsed wall time is added on top.
     */
    private long basePosition;
    /**
     * Wall-clock start of the current play run in milliseconds, or 0 when not advancing.
     */
    private long playStartTime;

    public PaddingPlayer() {
        super(null);
    }

    private void onPlaybackEnded() {
        setPlaybackState(State.ENDED);
    }

    @Override
    public void setSurface(Object surface) {
    }

    /**
     * Position is derived, not stored: basePosition 2000 with a run started 1500 ms ago gives
     * 3500.
     */
    @Override
    public long getCurrentPosition() {
        long elapsed = 0;
        switch (getPlaybackState()) {
            case IDLE:
                return 0;

            case ENDED:
                return duration;

            default:
                // Zero means not playing, so the position stays at basePosition.
                if (playStartTime > 0) {
                    elapsed = System.currentTimeMillis() - playStartTime;
                }
                return basePosition + elapsed;
        }
    }

    @Override
    public long getDuration() {
        return duration;
    }

    /**
     * Passing through IDLE first clears any pending end callback via onStateChanged before the new
     * duration applies.
     */
    @Override
    public void setSource(Source source) {
        setPlaybackState(State.IDLE);
        basePosition = 0;
        playStartTime = 0;
        this.duration = PaddingSource.durationOf(source);
        // A zero-duration source ends at once instead of becoming READY.
        if (duration == 0) {
            setPlaybackState(State.ENDED);
        } else {
            setPlaybackState(State.READY);
        }
    }

    @Override
    public List<TrackInfo> getTrackInfos(int kind) {
        return Collections.emptyList();
    }

    @Override
    public void release() {
        reset();
    }

    /**
     * playStartTime is cleared here so no stale run is folded in on the next READY.
     */
    @Override
    public void reset() {
        setPlaybackState(State.IDLE);
        this.duration = 0;
        basePosition = 0;
        playStartTime = 0;
    }

    @Override
    public void setVolume(float volume) {
    }

    /**
     * Clamps to 0..duration, so seekTo(-5) gives 0 and a seek past the end gives duration.
     */
    @Override
    public void seekTo(long position) {
        position = Math.min(Math.max(position, 0), duration);

        playStartTime = 0;
        basePosition = position;

        // Reschedules the end callback while playing; a seek to the end ends at once.
        handler.removeCallbacks(endRunnable);
        if (getPlaybackState().isReady() && getPlayWhenReady()) {
            if (basePosition < duration) {
                playStartTime = System.currentTimeMillis();
            }
            handler.postDelayed(endRunnable, duration - basePosition);
        }
    }

    @Override
    public boolean isPrepared() {
        return false;
    }

    @Override
    public Bitmap captureFrame(Bitmap out) {
        return null;
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }

    @Override
    public float getVolume() {
        return 0;
    }

    /**
     * Seeks to 0 first so the paused position is the start.
     */
    @Override
    public void stop() {
        seekTo(0);
        setPlayWhenReady(false);
    }

    @Override
    public void setOption(int category, String name) {
        // Ignore.
    }

    @Override
    public TrackInfo getTrackInfo(int kind) {
        return null;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    /**
     * Each change to BUFFERING or READY folds the elapsed run into basePosition before a new run
     * starts, so time is never counted twice.
     */
    @Override
    public void onStateChanged(boolean playWhenReady, State state) {
        switch (state) {
            case IDLE:
                handler.removeCallbacks(endRunnable);
                break;

            case BUFFERING:
            case READY:
                if (playStartTime > 0) {
                    long elapsed = System.currentTimeMillis() - playStartTime;
                    playStartTime = 0;
                    basePosition += elapsed;
                }
                handler.removeCallbacks(endRunnable);
                if (playWhenReady) {
                    playStartTime = System.currentTimeMillis();
                    // Delay is the time left, e.g. duration 10000 and basePosition 4000 ends 6000
                    // ms later.
                    handler.postDelayed(endRunnable, duration - basePosition);
                }
                break;

            case ENDED:
                handler.removeCallbacks(endRunnable);
                break;

            default:
                break;
        }
    }

    public static class Factory implements NPlayer.Factory {
        @Override
        public int score(@NonNull Source source) {
            // Scores 100 for a PaddingSource and 0 for anything else.
            return  source instanceof PaddingSource ? 100 : 0;
        }

        @Nullable
        @Override
        public NPlayer create(@NonNull Context context, @NonNull Source source) {
            return new PaddingPlayer();
        }
    }
}
