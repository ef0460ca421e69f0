package com.naver.media.nplayer.factory;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.source.Source;

/**
 * Gives the same score for every source; 50 unless set otherwise.
 */
public abstract class ScoredFactory implements NPlayer.Factory {
    private int fixedScore;

    public ScoredFactory() {
        this(50);
    }

    public ScoredFactory(int fixedScore) {
        this.fixedScore = fixedScore;
    }

    public void setScore(int score) {
        fixedScore = score;
    }

    @Override
    public int score(@NonNull Source source) {
        return fixedScore;
    }
}
