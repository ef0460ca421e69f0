package com.naver.media.nplayer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Forwards every listener callback to the registered listeners. Only info events pass through the
 * block list.
 */
public class EventDispatcher extends com.naver.media.nplayer.util.EventDispatcher<NPlayer.EventListener> implements NPlayer.EventListener {

    // Event ids that dispatchEvent suppresses
    private Set<Integer> blockedEvents = new HashSet<>();

    public EventDispatcher() {
        super();
    }

    public EventDispatcher(Looper looper) {
        super(looper);
    }

    public EventDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * Reports only whether an info event id would pass the block list.
     */
    public boolean isAllowed(int what) {
        return !blockedEvents.contains(what);
    }

    @Override
    public void onVideoSizeChanged(final int width, final int height, final float pixelWidthHeightRatio) {
        dispatchVideoSizeChanged(width, height, pixelWidthHeightRatio);
    }

    @Override
    public void onError(final NPlayerException error) {
        dispatchError(error);
    }

    @Override
    public void onCustomEvent(final String eventName, final Bundle payload) {
        dispatchMessage(eventName, payload);
    }

    public void dispatchBufferingEnd() {
        dispatch(NPlayer.EventListener::onStarted);
    }

    @Override
    public void onStarted() {
        dispatchBufferingEnd();
    }

    public void dispatchSeekEnd() {
        dispatch(NPlayer.EventListener::onMediaEnded);
    }

    public void dispatchMessage(final String eventName, final Bundle payload) {
        dispatch(l -> l.onCustomEvent(eventName, payload));
    }

    @Override
    public void onPlayerStateChanged(final boolean ready, final NPlayer.State state) {
        dispatchStateChanged(ready, state);
    }

    public void dispatchRenderedFirstFrame() {
        dispatch(NPlayer.EventListener::onRenderedFirstFrame);
    }

    public void dispatchError(final NPlayerException error) {
        dispatch(l -> l.onError(error));
    }

    public void dispatchEventId(int eventId) {
        dispatchEvent(eventId, null);
    }

    /**
     * Replaces the previous block list rather than adding to it. Calling with no arguments
     * unblocks every event id, and duplicate ids collapse into one entry.
     */
    public void setBlockedEvents(int... events) {
        blockedEvents.clear();
        for (int event : events) {
            blockedEvents.add(event);
        }
    }

    /**
     * This is the only dispatch path that checks blockedEvents. Errors, state, size and custom
     * events are always delivered.
     */
    public void dispatchEvent(final int eventId, final Bundle extra) {
        if (blockedEvents.contains(eventId)) {
            return;
        }
        dispatch(l -> l.onInfo(eventId, extra));
    }

    public void dispatchEvent(final String eventName, final Bundle extra) {
        dispatchMessage(eventName, extra);
    }

    public void dispatchStateChanged(final boolean ready, final NPlayer.State state) {
        dispatch(l -> l.onPlayerStateChanged(ready, state));
    }

    public void dispatchVideoSizeChanged(final int width, final int height, final float pixelWidthHeightRatio) {
        dispatch(l -> l.onVideoSizeChanged(width, height, pixelWidthHeightRatio));
    }

    @Override
    public void onRenderedFirstFrame() {
        dispatchRenderedFirstFrame();
    }

    @Override
    public void onMediaEnded() {
        dispatchSeekEnd();
    }

    /**
     * Routing through dispatchEvent means info events arriving from an upstream player are also
     * filtered by the block list.
     */
    @Override
    public void onInfo(final int what, final Bundle extra) {
        dispatchEvent(what, extra);
    }
}
