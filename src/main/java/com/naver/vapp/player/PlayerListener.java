package com.naver.vapp.player;

/**
 * Callbacks of VPlayer, delivered on the main thread.
 */
public interface PlayerListener {

    void onPrepared();

    /** The first READY after a load. */
    void onStarted();

    void onStateChanged(boolean playWhenReady, PlayerState playerState);

    void onError(Exception e);

    void onVideoSizeChanged(int width, int height);

    void onSeekComplete();

    /** Sent every half second while playing or buffering, in milliseconds. */
    void onPositionChanged(int position);
}
