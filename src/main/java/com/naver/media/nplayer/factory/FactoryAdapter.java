package com.naver.media.nplayer.factory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.source.Source;

/**
 * Adapts separate create and score callbacks; a missing callback yields null from create and 0
 * from score.
 */
public class FactoryAdapter implements NPlayer.Factory {

    public interface Creatable {
        @Nullable
        NPlayer create(@NonNull Context context, @NonNull Source source);
    }

    public interface Scorable {
        int score(@NonNull Source source);
    }

    private final Creatable creatable;
    private final Scorable scorable;

    public FactoryAdapter() {
        this(null, null);
    }

    /**
     * Score 50 matches the ScoredFactory default.
     */
    public static NPlayer.Factory withDefaultScore(Creatable creatable) {
        return new FactoryAdapter(creatable, new Scorable() {
            @Override
            public int score(@NonNull Source source) {
                return 50;
            }
        });
    }

    public static NPlayer.Factory of(Creatable creatable, Scorable scorable) {
        return new FactoryAdapter(creatable, scorable);
    }

    private FactoryAdapter(Creatable creatable, Scorable scorable) {
        this.creatable = creatable;
        this.scorable = scorable;
    }

    @Nullable
    @Override
    public NPlayer create(@NonNull Context context, @NonNull Source source) {
        return creatable != null ? creatable.create(context, source) : null;
    }

    @Override
    public int score(@NonNull Source source) {
        return scorable != null ? scorable.score(source) : 0;
    }

}
