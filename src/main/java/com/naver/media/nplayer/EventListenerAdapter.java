package com.naver.media.nplayer;

import android.os.Bundle;

import app.player.event.NPlayerEventDispatcher;

/**
 * Every callback hands this listener to a static NPlayerEventDispatcher helper instead of doing
 * nothing. A subclass that overrides a method and skips super drops that forwarding.
 */
@Deprecated
public abstract class EventListenerAdapter implements NPlayer.EventListener {

    @Override
    public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
        NPlayerEventDispatcher.notifyVideoSizeChanged(this, width, height, pixelWidthHeightRatio);
    }

    @Override
    public void onError(NPlayerException error) {
        NPlayerEventDispatcher.notifyError(this, error);
    }

    @Override
    public void onCustomEvent(String eventName, Bundle payload) {
        NPlayerEventDispatcher.notifyCustomEvent(this, eventName, payload);
    }

    /**
     * onStarted, onRenderedFirstFrame and onMediaEnded each forward to the helper method named in
     * their body. Keep this mapping unchanged when editing.
     */
    @Override
    public void onStarted() {
        NPlayerEventDispatcher.notifyComplete(this);
    }

    @Override
    public void onPlayerStateChanged(boolean ready, NPlayer.State state) {
        NPlayerEventDispatcher.notifyStateChanged(this, ready, state);
    }

    @Override
    public void onRenderedFirstFrame() {
        NPlayerEventDispatcher.notifyStop(this);
    }

    @Override
    public void onMediaEnded() {
        NPlayerEventDispatcher.notifyComplete(this);
    }

    @Override
    public void onInfo(final int what, final Bundle extra) {
        NPlayerEventDispatcher.notifyInfo(this, what, extra);
    }
}
