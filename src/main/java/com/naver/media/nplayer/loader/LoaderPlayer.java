package com.naver.media.nplayer.loader;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.source.Source;

/**
 * NPlayerSource Loading (Async)
 */
public class LoaderPlayer extends DecoratablePlayer {
    /**
     * When this is null, every hook declines the event and loadSource goes straight to the
     * decorated player.
     */
    private Loader loader;

    public LoaderPlayer() {
        this(null);
    }

    public LoaderPlayer(NPlayer player) {
        this(player, null);
    }

    public LoaderPlayer(NPlayer player, Loader loader) {
        super(player);
        setLoader(loader);
    }

    @Override
    public boolean onError2(NPlayerException error) {
        // The field is copied to a local once, so a concurrent setLoader cannot turn it null
        // between the check and the call. The other hooks repeat this pattern.
        final Loader loader = this.loader;
        if (loader == null) return false;

        return loader.handleError(this, error);
    }

    @Override
    public boolean onInfo(int what, Bundle extra) {
        final Loader loader = this.loader;
        if (loader == null) return false;

        return loader.onInfo(this, what, extra);
    }

    @Override
    public boolean onCustomEvent(String action, Bundle extras) {
        final Loader loader = this.loader;
        if (loader == null) return false;

        return loader.onCommand(this, action, extras);
    }

    @Override
    public boolean onPrepared2() {
        final Loader loader = this.loader;
        if (loader == null) return false;

        return loader.onPrepare(this);
    }

    /**
     * The first rendered frame is passed to the loader as onCompletion, not as a completion of
     * playback.
     */
    @Override
    public boolean onFirstFrameRendered() {
        final Loader loader = this.loader;
        if (loader == null) return false;

        return loader.onCompletion(this);
    }

    @Override
    public boolean onStateChangeRequested(boolean playWhenReady, NPlayer.State stateRequested) {
        final Loader loader = this.loader;
        if (loader == null) return false;

        return loader.onStateChanged(this, playWhenReady, stateRequested);
    }

    @Override
    public boolean onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
        final Loader loader = this.loader;
        if (loader == null) return false;

        return loader.onSizeChanged(this, width, height, pixelWidthHeightRatio);
    }

    @Override
    public void loadSource(Source source) {
        final Loader loader = this.loader;
        if (loader == null) {
            super.loadSource(source);
        } else {
            // Nothing reaches the decorated player until the loader calls back. The source it
            // passes on may differ from the one requested.
            loader.load(source, new Loader.Callback() {
                @Override
                public void onLoaded(@NonNull Source source2) {
                    // Goes to DecoratablePlayer.loadSource directly, so the loader is not asked a
                    // second time for the source it produced.
                    LoaderPlayer.super.loadSource(source2);
                }

                @Override
                public void onFailed(@NonNull NPlayerException error) {
                    getEventDispatcher().dispatchError(error);
                }

                @Override
                public void onEvent(String action, Bundle extras) {
                    getEventDispatcher().dispatchMessage(action, extras);
                }
            });
        }
    }

    @Override
    public void onReset() {
        final Loader loader = this.loader;
        if (loader != null) {
            loader.reset();
        }
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    @Override
    public boolean isLive() {
        // While a loader is set, "live" means "still loading", and the decorated player's value is
        // ignored.
        final Loader loader = this.loader;
        if (loader != null) {
            return loader.isLoading();
        }
        return super.isLive();
    }
}
