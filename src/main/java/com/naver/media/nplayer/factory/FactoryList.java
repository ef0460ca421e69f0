package com.naver.media.nplayer.factory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.source.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list of factories that acts as one factory, scoring as its best member and creating through
 * it.
 */
public class FactoryList extends ArrayList<NPlayer.Factory> implements NPlayer.Factory {

    /**
     * Picks the factory with the strictly highest score; a score of 0 or less is never chosen, and
     * on ties the earliest factory wins.
     */
    @Nullable
    public static NPlayer createBest(
        @NonNull Context context, @NonNull Source source, @NonNull List<NPlayer.Factory> factories) {
        NPlayer.Factory bestFactory = null;
        int bestScore = 0;

        for (NPlayer.Factory factory : factories) {
            int currentScore = factory.score(source);
            if (currentScore > bestScore) {
                bestScore = currentScore;
                bestFactory = factory;
            }
        }

        // Returns null when no factory scored above 0, or when the chosen one creates nothing;
        // other factories are not tried then.
        return bestFactory != null ? bestFactory.create(context, source) : null;
    }

    @Nullable
    public static NPlayer createBestOf(@NonNull Context context, @NonNull Source source, @NonNull NPlayer.Factory... factories) {
        return createBest(context, source, Arrays.asList(factories));
    }

    /**
     * Never below 0, even for an empty list or all-negative scores.
     */
    public static int maxScore(@NonNull Source source, @NonNull List<NPlayer.Factory> factories) {
        int bestScore = 0;

        for (NPlayer.Factory factory : factories) {
            int currentScore = factory.score(source);
            if (currentScore > bestScore) {
                bestScore = currentScore;
            }
        }

        return bestScore;
    }

    public static int maxScoreOf(@NonNull Source source, @NonNull NPlayer.Factory... factories) {
        return maxScore(source, Arrays.asList(factories));
    }

    @Nullable
    @Override
    public NPlayer create(@NonNull Context context, @NonNull Source source) {
        return createBest(context, source, this);
    }

    @Override
    public int score(@NonNull Source source) {
        return maxScore(source, this);
    }

}
