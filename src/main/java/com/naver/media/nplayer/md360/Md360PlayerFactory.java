package com.naver.media.nplayer.md360;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.factory.DefaultFactory;
import com.naver.media.nplayer.factory.FactoryList;
import com.naver.media.nplayer.source.Source;

@Keep
public final class Md360PlayerFactory implements NPlayer.Factory {
    @Keep
    public static final NPlayer.Factory FACTORY = new Md360PlayerFactory(true);

    @Keep
    public static final NPlayer.Factory VIEW_FACTORY = new Md360PlayerFactory(false);

    private final boolean withPlayer;

    public Md360PlayerFactory() {
        this(true);
    }

    private Md360PlayerFactory(boolean withPlayer) {
        this.withPlayer = withPlayer;
    }

    @Override
    @Nullable
    public NPlayer create(@NonNull Context context, @NonNull Source source) {
        int score = score(source);
        // A score of 0 means this source is not supported. For the same reason, create returns
        // null.
        if (score == 0) return null;

        NPlayer player = withPlayer
                ? FactoryList.createBestOf(context, source, DefaultFactory.OEM_FACTORY, DefaultFactory.EXO2_FACTORY) : null;

        return new Md360Player(context, player);
    }

    @Override
    public int score(@NonNull Source source) {
        // Accepts only on KitKat or later, and only for sources with flag 1. It then returns 0x4C,
        // which is 76.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                source.hasFlags(1)) ? 0x4C : 0x00;
    }
}
