package com.naver.media.nplayer.loader;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.source.Source;

/**
 * A loader that does nothing and declines every event, returning false. Subclasses override only
 * the hooks they need.
 */
public class LoaderAdapter implements Loader {
    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean handleError(NPlayer player, NPlayerException error) {
        return false;
    }

    @Override
    public boolean onStateChanged(NPlayer player, boolean playWhenReady, NPlayer.State playbackState) {
        return false;
    }

    @Override
    public boolean onSizeChanged(NPlayer player, int width, int height, float pixelWidthHeightRatio) {
        return false;
    }

    /**
     * This never invokes the callback. A caller waiting on it, including SequentialLoader when it
     * falls past its last entry, gets no answer from this loader.
     */
    @Override
    public void load(@NonNull Source source, @NonNull Callback callback) {

    }

    @Override
    public boolean onInfo(NPlayer player, int what, Bundle extras) {
        return false;
    }

    @Override
    public boolean onPrepare(NPlayer player) {
        return false;
    }

    @Override
    public void reset() {

    }

    @Override
    public boolean onCommand(NPlayer player, String action, Bundle extra) {
        return false;
    }

    @Override
    public boolean onCompletion(NPlayer player) {
        return false;
    }
}
