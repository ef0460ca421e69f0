/*
 * Declares the player contract: a player takes a Source and a surface, controls and reports
 * playback, exposes tracks, and reports back through EventListener and SubtitleListener. Factory
 * pairs creating a player with a score from 0 to 100 for a Source. Decoratable lets one player
 * wrap another. State names four playback phases and offers grouped queries over them. Event ids,
 * Bundle keys and action strings are shared constants.
 */
package com.naver.media.nplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.subtitle.Subtitle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface NPlayer
{
    interface SubtitleListener
    {
        void onSubtitle(Subtitle subtitle);
    }

    interface Decoratable
            extends NPlayer
    {
        NPlayer getDecoratedPlayer();

        /**
         * Takes the player to wrap and returns the wrapper, whose getDecoratedPlayer gives access
         * to the inner player.
         */
        Decoratable decorate(NPlayer NPlayer);
    }

    interface Factory
    {
        @IntRange(from = SCORE_MIN, to = SCORE_MAX)
        @Retention(RetentionPolicy.SOURCE)
        @interface Score
        {
        }

        int SCORE_MIN = 0;
        int SCORE_MAX = 100;
        int SCORE_UNSUPPORTED = SCORE_MIN;
        /**
         * With MIN 0 and MAX 100, these work out to LOW 25, MEDIUM 50 and HIGH 75, while
         * UNSUPPORTED equals MIN, which is 0.
         */
        int SCORE_LOW = (SCORE_MAX + SCORE_MIN) / 4;
        int SCORE_MEDIUM = (SCORE_MAX - SCORE_MIN) / 2;
        int SCORE_HIGH = (SCORE_MAX + SCORE_MIN) / 2 + (SCORE_MAX - SCORE_MIN) / 4;

        /**
         * This may return null, so callers must check the result before using it.
         */
        @Nullable
        NPlayer create(@NonNull Context context, @NonNull Source source);

        @Score
        int score(@NonNull Source source);
    }

    String KEY_ELAPSED_MS = "elapsedMs";
    String KEY_COUNT = "count";

    /**
     * These ids are the values listed in the Info annotation that marks the what argument of
     * onInfo.
     */
    int EVENT_START = 1;
    int EVENT_PROGRESS = 2;
    int EVENT_STOP = 3;
    @Deprecated
    int EVENT_LEGACY_10 = 10;
    @Deprecated
    int EVENT_LEGACY_11 = 11;
    int EVENT_BANDWIDTH = 12;
    String KEY_BANDWIDTH_BPS = "bandwidthBps";
    int EVENT_TRACK_CHANGED = 13;
    String KEY_TRACK_INFO = "trackInfo";
    String ACTION_FAILOVER = "com.naver.media.nplayer.ACTION_FAILOVER";
    String ACTION_LIFECYCLE_ON_START = "com.naver.media.nplayer.ACTION_LIFECYCLE_ON_START";
    String ACTION_LIFECYCLE_ON_RESUME = "com.naver.media.nplayer.ACTION_LIFECYCLE_ON_RESUME";
    String ACTION_LIFECYCLE_ON_PAUSE = "com.naver.media.nplayer.ACTION_LIFECYCLE_ON_PAUSE";
    String ACTION_LIFECYCLE_ON_STOP = "com.naver.media.nplayer.ACTION_LIFECYCLE_ON_STOP";
    String ACTION_PLAY = "com.naver.media.nplayer.ACTION_PLAY";
    String ACTION_PAUSE = "com.naver.media.nplayer.ACTION_PAUSE";
    String ACTION_PREV = "com.naver.media.nplayer.ACTION_PREV";
    String ACTION_NEXT = "com.naver.media.nplayer.ACTION_NEXT";
    String ACTION_PLAYBACK_SPEED = "com.naver.media.nplayer.ACTION_PLAYBACK_SPEED";

    void addEventListener(EventListener eventListener);

    Bitmap captureFrame(Bitmap bitmap);

    int getBufferedPercentage();

    long getBufferedPosition();

    long getCurrentPosition();

    long getDuration();

    @Deprecated
    Factory getFactory();

    boolean getPlayWhenReady();

    State getPlaybackState();

    float getVolume();

    void setOption(int key, String value);

    void setSource(Source source);

    boolean isLive();

    boolean isPrepared();

    void removeEventListener(EventListener eventListener);

    /**
     * The result is an untyped Object, so callers must cast it to the type the named method
     * returns.
     */
    Object invoke(String method, Object... args);

    void release();

    void reset();

    void seekTo(long position);

    void setPlayWhenReady(boolean playWhenReady);

    void setSubtitleListener(SubtitleListener listener);

    void setSurface(Object surface);

    void setVolume(float volume);

    void stop();

    /**
     * Adds nothing to EventListener and is kept only as a deprecated alias.
     */
    @Deprecated
    interface PrivateEventListener
            extends EventListener
    {
    }

    /**
     * Every callback has an empty default body, so an implementer overrides only the callbacks it
     * needs.
     */
    interface EventListener
    {
        default void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
        }

        default void onError(NPlayerException exception) {
        }

        default void onCustomEvent(String eventId, Bundle data) {
        }

        default void onStarted() {
        }

        default void onPlayerStateChanged(boolean playWhenReady, State playbackState) {
        }

        default void onRenderedFirstFrame() {
        }

        default void onMediaEnded() {
        }

        /**
         * The Info annotation limits what only in lint checks, so any int is still accepted at
         * runtime.
         */
        default void onInfo(@Info int what, Bundle data) {
        }
    }

    TrackInfo getTrackInfo(int trackType);

    List<TrackInfo> getTrackInfos(int trackType);

    /**
     * With SOURCE retention the annotation is dropped at compile time and has no effect at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({EVENT_START,
            EVENT_PROGRESS,
            EVENT_STOP,
            EVENT_LEGACY_10,
            EVENT_LEGACY_11,
            EVENT_BANDWIDTH,
            EVENT_TRACK_CHANGED})
    @interface Info
    {
    }

    enum State
    {
        IDLE,
        BUFFERING,
        READY,
        ENDED;

        /**
         * Returns true for BUFFERING and READY and false for IDLE and ENDED.
         */
        public boolean isPlaying()
        {
            return this == BUFFERING || this == READY;
        }

        public boolean isReady()
        {
            // Every state except IDLE counts as ready, so ENDED does as well.
            return this != IDLE;
        }

        /**
         * A state the player rests in; BUFFERING is the passing one.
         */
        public boolean isStable()
        {
            // IDLE, READY and ENDED all return true.
            return this != BUFFERING;
        }
    }
}
