package com.naver.media.nplayer.loader;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.source.Source;

/**
 * Async Part of NPlayerSource Loading
 */
public interface Loader {
    /**
     * Resolves the given source asynchronously and reports the result once through the callback:
     * the final source via onLoaded, or the reason it failed via onFailed.
     */
    void load(@NonNull Source source, @NonNull Callback callback);

    boolean isLoading();

    /**
     * The hook methods return true when the loader consumed the event, so the wrapping player does
     * not handle it any further.
     */
    boolean handleError(NPlayer player, NPlayerException error);

    boolean onInfo(NPlayer player, int what, Bundle extra);

    boolean onCommand(NPlayer player, String action, Bundle extra);

    boolean onPrepare(NPlayer player);

    boolean onStateChanged(NPlayer player, boolean playWhenReady, NPlayer.State playbackState);

    boolean onCompletion(NPlayer player);

    boolean onSizeChanged(NPlayer player, int width, int height, float pixelWidthHeightRatio);

    void reset();

    interface Callback {
        void onLoaded(@NonNull Source source);

        void onFailed(@NonNull NPlayerException error);

        void onEvent(String action, Bundle extras);
    }

    /**
     * A callback with no-op methods, so callers only need to override the ones they use.
     */
    class CallbackAdapter implements Callback {
        @Override
        public void onLoaded(@NonNull Source source) {

        }

        @Override
        public void onFailed(@NonNull NPlayerException error) {

        }

        @Override
        public void onEvent(String action, Bundle extras) {

        }
    }
}
