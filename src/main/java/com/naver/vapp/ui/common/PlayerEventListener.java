package com.naver.vapp.ui.common;

import com.naver.vapp.player.PlayerState;

/**
 * Player events of the old watch screen. Its listeners were written against several player
 * versions and each implements the names of its own version, so every event is delivered under
 * all its names (see PlayerStatus) and each name does nothing unless overridden.
 */
public interface PlayerEventListener {
    default void onPlayerCreated() {
    }

    default void onPlayerPrepared() {
    }

    /** The first READY after a load. */
    default void onPlayerReady() {
    }

    default void onPlayStarted() {
    }

    default void onRenderedFirstFrame() {
    }

    default void onStateChanged(boolean playWhenReady, PlayerState state) {
    }

    default void onPlayerStateChanged(boolean playWhenReady, PlayerState state) {
    }

    default void onPlayerIdle() {
    }

    default void onError(Exception e) {
    }

    default void onPlayerError(Exception e) {
    }

    default void onVideoSizeChanged(int width, int height) {
    }

    /** Position in milliseconds, sent while playing. */
    default void onProgress(int position) {
    }

    default void onProgressUpdate(int position) {
    }

    /** Buffered share of the stream, 0 to 100. */
    default void onBufferingUpdate(int percent) {
    }
}
