package com.naver.media.nplayer.decorator;

import android.os.Handler;
import android.os.Looper;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.source.ClippingPeriod;
import com.naver.media.nplayer.source.Source;

/**
 * Decorator that limits playback to a ClippingPeriod, mapping positions and duration into clipped
 * time and ending playback once past the clip.
 */
public class ClippingPlayer extends DecoratablePlayer {

    private static final String TAG = Debug.getTagName(ClippingPlayer.class);

    private static final boolean DEBUG = false;

    /**
     * Position checks run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ClippingPeriod initialClippingPeriod;
    private ClippingPeriod clippingPeriod;

    /**
     * Held as one instance so removeCallbacks can cancel the exact runnable that was posted.
     */
    private final Runnable positionChecker = this::checkPosition;


    public ClippingPlayer(NPlayer player) {
        this(player, null);
    }


    public ClippingPlayer(NPlayer player, ClippingPeriod initialClippingPeriod) {
        super(player);
        this.initialClippingPeriod = initialClippingPeriod;
    }


    @Override
    public void onReset() {
        this.clippingPeriod = null;
        handler.removeCallbacks(positionChecker);
    }


    @Override
    public void onStateChanged(boolean playWhenReady, NPlayer.State state) {
        applyClipping(playWhenReady, state);
    }


    @Override
    public long getBufferedPosition() {
        long position = super.getBufferedPosition();
        if (clippingPeriod != null) {
            position = clippingPeriod.toClippedPosition(position);
        }
        return position;
    }


    @Override
    public long getCurrentPosition() {
        long position = super.getCurrentPosition();
        if (clippingPeriod != null) {
            position = clippingPeriod.toClippedPosition(position);
        }
        return position;
    }


    @Override
    public long getDuration() {
        long duration = super.getDuration();
        if (clippingPeriod != null) {
            duration = clippingPeriod.getClippedDuration(duration);
        }
        return duration;
    }


    private static String formatPosition(long position) {
        // Long.MAX_VALUE marks an open end; other values are shown as seconds, e.g. 1500 becomes
        // "1.5".
        return position == Long.MAX_VALUE ? "EOF" : Double.toString((double) position / 1000);
    }


    private void checkPosition() {
        applyClipping(getPlayWhenReady(), getPlaybackState());
    }


    private void applyClipping(boolean playWhenReady, NPlayer.State state) {
        // Any earlier check is cancelled first, so at most one poll is ever pending.
        handler.removeCallbacks(positionChecker);
        if (playWhenReady && state == NPlayer.State.READY && clippingPeriod != null) {
            // Uses the raw source position, since the period bounds are in source time.
            long position = super.getCurrentPosition();
            if (clippingPeriod.getEndTime() <= position) {
                setPlayWhenReady(false);
                updateState(false, NPlayer.State.ENDED);
                return;
            }
            if (clippingPeriod.containsTime(position)) {
                // While inside a clipped range, the position is polled every 100 ms.
                handler.postDelayed(positionChecker, 100);
                return;
            }
            // Outside a range, playback jumps to the next start; Long.MAX_VALUE means none is
            // left, so playback ends.
            long nextTime = clippingPeriod.getNextStartTime(position);
            if (nextTime == Long.MAX_VALUE) {
                setPlayWhenReady(false);
                updateState(false, NPlayer.State.ENDED);

            } else {
                super.seekTo(nextTime);
            }
        }
    }


    @Override
    public void loadSource(Source source) {
        clippingPeriod = ClippingPeriod.fromSource(source);
        if (clippingPeriod == null) {
            // A period in the source takes precedence over the one given to the constructor.
            clippingPeriod = initialClippingPeriod;
        }
        if (clippingPeriod != null) {
            long originPosition = source.getLongExtra("source.position_ms");
            if (originPosition != clippingPeriod.getStartTime()) {
                // Playback is made to start at the clip start instead of the source's own start
                // position.
                source.extra("source.position_ms", clippingPeriod.getStartTime());
            }
        }
        super.loadSource(source);
    }


    @Override
    public void seekTo(long position) {
        // The caller gives a clipped position, which is turned back into source time.
        position = clippingPeriod != null ? clippingPeriod.toSourcePosition(position) : position;
        super.seekTo(position);
    }

}
