package com.naver.vapp.base.playback.nplayer;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.decorator.AdaptablePlayer;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.base.playback.source.PlaybackSource;
import com.naver.vapp.base.player.PlaybackApi;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Disposable 해제 및 PlaybackApi 주입
 */
public class BasePlayer extends AdaptablePlayer {

    public final PlaybackApi api;

    private final CompositeDisposable disposables;

    public static String logPrefix;

    public static int sessionCounter;

    /**
     * Each call bumps the shared counter, so every player tag gets a new number, e.g.
     * prefix[3]VExoPlayer.
     */
    public static String buildLogTag(NPlayer player) {
        sessionCounter++;
        return Debug.truncateTag(logPrefix + "["+sessionCounter+"]" + player.getClass().getSimpleName());
    }

    /**
     * Resets numbering, so the next player built is tagged [1].
     */
    public static void setLogPrefix(String logPrefix) {
        BasePlayer.logPrefix = logPrefix;
        sessionCounter = 0;
    }

    public BasePlayer(@NonNull Context context) {
        this(new PlaybackApi(context));
    }

    public BasePlayer(@NonNull PlaybackApi api) {
        super(api.getContext(), new Factory(api));
        // The tag is set before api is assigned, so buildLogTag must not use instance fields.
        setTag(buildLogTag(this));

        this.api = api;
        this.disposables = new CompositeDisposable();
    }


    @Override
    public boolean onInfo(int what, Bundle extra) {
        if (extra == null) return super.onInfo(what, extra);
        return super.onInfo(what, extra);
    }

    @Override
    public void loadSource(Source source) {
        Debug.debug(tag, "onPrepare: " + source);
        // State 101 is announced and the source is reported before the parent starts loading it.
        getEventDispatcher().dispatchEventId(101);
        notifySource(source);
        super.loadSource(source);
    }

    @Override
    public void onReset() {
        Debug.verbose(tag, "onReset");
        // Clears subscriptions added through addDisposables when the player resets.
        disposables.clear();
    }

    public void addDisposables(Disposable... disposables) {
        this.disposables.addAll(disposables);
    }

    public PlaybackApi getApi() {
        return this.api;
    }

    public void handleError(Throwable e) {
        Debug.warn(tag, "handleError: " + e);

        // Playback stops first, then listeners get the error wrapped in an NPlayerException.
        setPlayWhenReady(false);

        getEventDispatcher().dispatchError(new NPlayerException(e));
    }


    public void notifyStopped(String reason) {
        Bundle bundle = new Bundle();
        bundle.putString(VLivePlayer.FAILOVER_REASON_EXTRA, reason);
        getEventDispatcher().dispatchEvent(106, bundle);
        // The reason goes out both as info event 106 and through invoke under the same key.
        invoke(VLivePlayer.FAILOVER_REASON_EXTRA, reason);
    }

    public void notifySource(Source source) {
        Bundle bundle = new Bundle();
        bundle.putBundle(VLivePlayer.SOURCE_EXTRA, source.toBundle());
        getEventDispatcher().dispatchEvent(104, bundle);
    }

    @Override
    public void setSource(@Nullable Source source) {
        Debug.verbose(tag, "prepare: " + source);
        // Failures while setting a source become error events instead of exceptions.
        try {
            super.setSource(source);
        } catch (Exception e) {
            handleError(e);
        }
    }

    public static class Factory implements NPlayer.Factory {
        private final PlaybackApi api;

        public Factory(@NonNull PlaybackApi api) {
            this.api = api;
        }

        @Nullable
        @Override
        public NPlayer create(@NonNull Context context, @NonNull Source source) {
            // Every source gets a VExoPlayer, whatever its type.
            return new VExoPlayer(context);
        }

        @Override
        public int score(@NonNull Source source) {
            // Scores PlaybackSource at 75 and every other source at 0.
            if (source instanceof PlaybackSource) {
                return 75;
            }
            return 0;
        }
    }
}
