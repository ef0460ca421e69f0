package com.naver.media.nplayer.loader;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.source.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Sequential NPlayerSource Loading
 * <p>
 * Each sub-loader receives the source produced by the previous one.
 */
public class SequentialLoader extends ArrayList<Loader> implements Loader {
    private static final String TAG = Debug.getTagName(SequentialLoader.class);
    /**
     * Stands in once currentIndex has passed the last entry, so the forwarding hooks always have a
     * target. It declines every event.
     */
    private static final Loader defaultLoader = new LoaderAdapter();

    private int currentIndex;
    private Source source;
    private Callback callback;
    private Source currentSource;

    public SequentialLoader() {
        super();
    }

    public SequentialLoader(Loader... loaders) {
        this(Arrays.asList(loaders));
    }

    public SequentialLoader(Collection<? extends Loader> collection) {
        super(collection);
    }

    private Loader currentLoader() {
        return (currentIndex < size()) ? get(currentIndex) : defaultLoader;
    }

    private void loadNext(final Source source) {
        // The first check is an exit condition, not an error: once every sub-loader has reported
        // success, the last source produced is the result.
        Debug.debug(TAG, "loadNext: #" + currentIndex + " " + source);
        currentSource = source;
        if (currentIndex >= size()) {
            Debug.info(TAG, "loading success!");
            callback.onLoaded(currentSource);
            return;
        }
        currentLoader().load(source, new Callback() {
            @Override
            public void onLoaded(@NonNull Source source2) {
                // Moves to the next step before starting it, so the hooks forward to the loader
                // that is now active.
                ++currentIndex;
                loadNext(source2);
            }

            @Override
            public void onFailed(@NonNull NPlayerException error) {
                // A failure ends the chain. The remaining sub-loaders are not started, and
                // currentIndex stays at the step that failed.
                callback.onFailed(error);
            }

            @Override
            public void onEvent(String action, Bundle extras) {
                callback.onEvent(action, extras);
            }
        });
    }

    @Override
    public boolean isLoading() {
        return currentLoader().isLoading();
    }

    @Override
    public boolean handleError(NPlayer player, NPlayerException error) {
        return currentLoader().handleError(player, error);
    }

    @Override
    public boolean onStateChanged(NPlayer player, boolean playWhenReady, NPlayer.State playbackState) {
        return currentLoader().onStateChanged(player, playWhenReady, playbackState);
    }

    @Override
    public boolean onSizeChanged(NPlayer player, int width, int height, float pixelWidthHeightRatio) {
        return currentLoader().onSizeChanged(player, width, height, pixelWidthHeightRatio);
    }

    @Override
    public void load(@NonNull Source source, @NonNull Callback callback) {
        Debug.debug(TAG, "load: " + source);
        this.source = source;
        this.callback = callback;
        // With no sub-loaders, loadNext would report success at once with an unchanged source.
        // Empty is treated as an error instead.
        if (isEmpty()) {
            callback.onFailed(NPlayerException.Reason.ILLEGAL_STATE.create("Empty Loader"));
            return;
        }
        currentIndex = 0;
        loadNext(source);
    }

    @Override
    public boolean onInfo(NPlayer player, int what, Bundle extras) {
        return currentLoader().onInfo(player, what, extras);
    }

    @Override
    public boolean onPrepare(NPlayer player) {
        return currentLoader().onPrepare(player);
    }

    @Override
    public void reset() {
        Debug.debug(TAG, "reset");
        // Only the active sub-loader is reset. It must be called before currentIndex goes back to
        // 0, or the wrong one would be reset.
        currentLoader().reset();
        currentIndex = 0;
    }

    @Override
    public boolean onCommand(NPlayer player, String action, Bundle extra) {
        return currentLoader().onCommand(player, action, extra);
    }

    @Override
    public boolean onCompletion(NPlayer player) {
        return currentLoader().onCompletion(player);
    }
}
