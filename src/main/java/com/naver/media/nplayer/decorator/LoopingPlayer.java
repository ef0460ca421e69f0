package com.naver.media.nplayer.decorator;

import android.os.Handler;
import android.os.Message;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.ProxyPlayer;
import com.naver.media.nplayer.source.Source;

/**
 * Implementation of {@link NPlayer} which restarts playback from the beginning when it ends.
 */
public class LoopingPlayer extends ProxyPlayer {

    private static final String TAG = "LoopingPlayer";

    private static final int MSG_LOOP = 1;

    /** The {@link Handler} which controls how the loop is performed. */
    private Handler loopHandler = new Handler(msg -> onLoopMessage(msg));

    private final NPlayer.EventListener eventListener = new NPlayer.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, NPlayer.State state) {
            scheduleLoopOnEnd(state);
        }
    };


    /**
     * Builds a new {@link LoopingPlayer} instance.
     *
     * @param basePlayer the {@link NPlayer} instance which needs to be wrapped
     */
    public LoopingPlayer(NPlayer basePlayer) {
        super(basePlayer);
    }


    /**
     * Performs the loop from the beginning.
     */
    private boolean onLoopMessage(Message msg) {
        restartPlayback(msg);
        // Returning false lets the handler also pass the message to handleMessage.
        return false;
    }


    private void restartPlayback(Message msg) {
        if (msg.what == MSG_LOOP) {
            // Seeking to 0 then playing restarts the stream from its beginning.
            seekTo(0);
            setPlayWhenReady(true);
        }
    }


    /**
     * Schedules a loop on player end depending on the current {@link NPlayer} state.
     *
     * @param playbackState the new {@link NPlayer} state
     */
    private void scheduleLoopOnEnd(NPlayer.State playbackState) {
        if (playbackState == NPlayer.State.ENDED) {
            Debug.info(TAG, getBasePlayer().toString() + " reached end of stream. ");
            // Posted rather than run directly, so the restart does not happen inside the
            // state-change callback.
            loopHandler.sendEmptyMessage(MSG_LOOP);
        }
    }


    @Override
    public void setSource(Source source) {
        if (getBasePlayer() != null) {
            // The listener is added again on every setSource; the base player decides whether
            // duplicates count twice.
            getBasePlayer().addEventListener(eventListener);
        }
        // A loop still queued for the previous source is dropped.
        loopHandler.removeMessages(MSG_LOOP);
        super.setSource(source);
    }


    @Override
    public void release() {
        if (getBasePlayer() != null) {
            // The listener is taken off before the base call, so teardown events cannot schedule a
            // new loop.
            getBasePlayer().removeEventListener(eventListener);
        }
        loopHandler.removeMessages(MSG_LOOP);
        super.release();
    }


    @Override
    public void reset() {
        if (getBasePlayer() != null) {
            getBasePlayer().removeEventListener(eventListener);
        }
        loopHandler.removeMessages(MSG_LOOP);
        super.reset();
    }

}
