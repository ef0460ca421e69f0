package com.naver.media.nplayer.decorator;

import android.os.Bundle;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.EventDispatcher;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.ProxyPlayer;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.subtitle.Subtitle;

import java.util.Arrays;

/**
 * Wrapper {@link NPlayer} implementation that lets you track down {@link NPlayer} method calls.
 */
public class DebugPlayer extends ProxyPlayer {

    /** The event dispatcher which logs and forwards events to the registered listeners. */
    private DebugEventDispatcher dispatcher;

    /**
     * Prefix on every log line from this instance.
     */
    private final String tag;

    /**
     * Not synchronized; only used to number instances that have no tag.
     */
    private static int instanceCounter;


    /**
     * Builds a new {@link DebugPlayer} instance.
     *
     * @param basePlayer the {@link NPlayer} instance which needs to be wrapped
     */
    public DebugPlayer(NPlayer basePlayer) {
        this(basePlayer, null);
    }


    /**
     * Builds a new {@link DebugPlayer} instance.
     *
     * @param basePlayer the {@link NPlayer} instance which needs to be wrapped
     * @param tag        (optional) tag name
     */
    public DebugPlayer(NPlayer basePlayer, String tag) {
        super(basePlayer);
        // Without a tag, instances are numbered in creation order, e.g. "DebugPlayer #1".
        this.tag = tag != null ? tag : "DebugPlayer #" + (++instanceCounter);
        this.dispatcher = new DebugEventDispatcher(this.tag);
        // The dispatcher listens to the base player so its events are logged before being
        // forwarded to listeners.
        if (basePlayer != null) {
            basePlayer.addEventListener(dispatcher);
            basePlayer.setSubtitleListener(dispatcher);
        }
    }


    @Override
    public void onBasePlayerChanged(NPlayer basePlayer) {
        // Null only while the super constructor runs, before the dispatcher is created.
        if (dispatcher != null) {
            // The new base player is hooked up the same way as in the constructor.
            basePlayer.addEventListener(dispatcher);
            basePlayer.setSubtitleListener(dispatcher);
        }
    }


    @Override
    public void removeEventListener(NPlayer.EventListener listener) {
        // Listeners live in the dispatcher, not in the base player, so removal is done here.
        dispatcher.remove(listener);
    }


    @Override
    public void setOption(int type, String trackId) {
        Debug.debug(tag, "selectTrack: " + TrackInfo.typeName(type) + ", id=" + trackId);
        super.setOption(type, trackId);
    }


    @Override
    public void setSource(Source source) {
        Debug.debug(tag, "prepare: " + source);
        super.setSource(source);
    }


    @Override
    public void addEventListener(NPlayer.EventListener listener) {
        // Adding the same listener twice is ignored, so it is never called twice per event.
        if (!dispatcher.contains(listener)) {
            dispatcher.add(listener);
        }
    }


    @Override
    public Object invoke(String command, Object... args) {
        Debug.debug(tag, "sendCommand: " + command + ", args=" + Arrays.toString(args));
        return super.invoke(command, args);
    }


    @Override
    public void release() {
        Debug.debug(tag, "release");
        super.release();
    }


    @Override
    public void reset() {
        Debug.debug(tag, "reset");
        super.reset();
    }


    @Override
    public void seekTo(long positionMs) {
        Debug.debug(tag, "seekTo: " + positionMs);
        super.seekTo(positionMs);
    }


    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        Debug.debug(tag, "setPlayWhenReady: " + playWhenReady);
        super.setPlayWhenReady(playWhenReady);
    }


    @Override
    public void setSubtitleListener(NPlayer.SubtitleListener subtitleListener) {
        // Only one subtitle listener is kept; setting another replaces it, and null stops
        // delivery.
        dispatcher.subtitleListener = subtitleListener;
    }


    @Override
    public void setSurface(Object surface) {
        Debug.debug(tag, "setSurface: " + surface);
        super.setSurface(surface);
    }


    @Override
    public void setVolume(float volume) {
        Debug.debug(tag, "setVolume: " + volume);
        super.setVolume(volume);
    }


    @Override
    public void stop() {
        Debug.debug(tag, "stop");
        super.stop();
    }


    /**
     * Logs each event only when some listener will receive it, then forwards it.
     */
    public static final class DebugEventDispatcher extends EventDispatcher implements NPlayer.SubtitleListener {

        public final String tag;
        public NPlayer.SubtitleListener subtitleListener;

        public DebugEventDispatcher(String tag) {
            this.tag = tag;
        }

        @Override
        public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
            if (!isEmpty()) {
                Debug.debug(tag, "onVideoSizeChanged: " + width + "x" + height + ", ratio=" + pixelWidthHeightRatio);
            }
            super.onVideoSizeChanged(width, height, pixelWidthHeightRatio);
        }

        @Override
        public void onError(NPlayerException error) {
            if (!isEmpty()) {
                Debug.debug(tag, "onPlayerError: e=" + error);
            }
            super.onError(error);
        }

        @Override
        public void onCustomEvent(String eventName, Bundle args) {
            if (!isEmpty()) {
                Debug.debug(tag, "onPlayerPrivateEvent: " + eventName + ", args=" + args);
            }
            super.onCustomEvent(eventName, args);
        }

        @Override
        public void onSubtitle(Subtitle subtitle) {
            // Subtitles are logged only while a listener is set.
            if (subtitleListener != null) {
                Debug.debug(tag, "onSubtitle: " + subtitle);
                subtitleListener.onSubtitle(subtitle);
            }
        }

        @Override
        public void onMediaEnded() {
            if (!isEmpty()) {
                Debug.debug(tag, "onPositionDiscontinuity");
            }
            super.onMediaEnded();
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, NPlayer.State state) {
            if (!isEmpty()) {
                Debug.debug(tag, "onPlayerStateChanged: playWhenReady=" + playWhenReady + ", state=" + state);
            }
            super.onPlayerStateChanged(playWhenReady, state);
        }

        @Override
        public void onRenderedFirstFrame() {
            if (!isEmpty()) {
                Debug.debug(tag, "onRenderedFirstFrame");
            }
            super.onRenderedFirstFrame();
        }

        @Override
        public void onStarted() {
            if (!isEmpty()) {
                Debug.debug(tag, "onPlayerPrepared");
            }
            super.onStarted();
        }

        @Override
        public void onInfo(int what, Bundle extra) {
            if (!isEmpty()) {
                Debug.debug(tag, "onPlayerInfo: info=" + what + ", extras=" + extra);
            }
            super.onInfo(what, extra);
        }
    }

}
