package com.naver.media.nplayer.decorator;

import android.os.Message;
import android.os.SystemClock;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.ProxyPlayer;
import com.naver.media.nplayer.util.AdvancedHandler;

import java.lang.ref.WeakReference;

/**
 * Decorator that merges rapid seeks into one, running only the latest position once no new seek
 * arrives for 500 ms.
 */
public class LazySeekPlayer extends ProxyPlayer {

    private static final String TAG = "LazySeekPlayer";

    private static final long SEEK_DELAY_MS = 500;

    private static final int MSG_SEEK = 1;


    public static class LazyHandler extends AdvancedHandler {

        /**
         * Weak reference so a pending message does not keep the player alive.
         */
        public WeakReference<LazySeekPlayer> playerRef;

        public LazyHandler(LazySeekPlayer player) {
            this.playerRef = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(Message msg) {
            LazySeekPlayer player = playerRef.get();
            // The player is gone, so the seek is dropped.
            if (player == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SEEK:
                    player.seekToPending();
                    break;
            }
        }
    }


    private LazyHandler lazyHandler = new LazyHandler(this);

    // -1 means no seek is pending
    private long pendingSeekPosition = -1;

    private int seekRequestCount;
    private long firstSeekTime;
    private long lastSeekTime;


    public LazySeekPlayer(NPlayer basePlayer) {
        super(basePlayer);
    }


    @Override
    public long getCurrentPosition() {
        // While a seek is pending, the target is reported so the position does not jump back to
        // the old one.
        return pendingSeekPosition != -1 ? pendingSeekPosition : super.getCurrentPosition();
    }


    @Override
    public void reset() {
        super.reset();

        // The pending seek is cleared, but an already queued message can still run; seekToPending
        // then finds -1 and does nothing.
        pendingSeekPosition = -1;

        seekRequestCount = 0;
        firstSeekTime = 0;
        lastSeekTime = 0;
    }


    @Override
    public void seekTo(long position) {
        ++seekRequestCount;
        pendingSeekPosition = position;

        // Records when a burst of seeks began, for the elapsed time in the log.
        if (firstSeekTime == 0) {
            firstSeekTime = SystemClock.elapsedRealtime();
        }

        // Each seek sends a new delayed message; how earlier ones are replaced is decided by
        // AdvancedHandler.
        lazyHandler.sendEmptyDelayed(MSG_SEEK, getSeekDelayMs());
    }


    private long getSeekDelayMs() {
        return SEEK_DELAY_MS;
    }


    private void seekToPending() {
        long position = pendingSeekPosition;
        // Cleared before the base seek so getCurrentPosition goes back to the base player's
        // position.
        pendingSeekPosition = -1;
        if (position != -1) {
            Debug.debug(TAG,
                "seekTo: requested=" + seekRequestCount +
                    ", position=" + position +
                    ", elapsedMs=" + (SystemClock.elapsedRealtime() - firstSeekTime));
            seekRequestCount = 0;
            firstSeekTime = 0;
            lastSeekTime = SystemClock.elapsedRealtime();
            super.seekTo(position);
        }
    }

}
