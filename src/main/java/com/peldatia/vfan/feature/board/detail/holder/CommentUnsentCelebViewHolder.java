package com.peldatia.vfan.feature.board.detail.holder;

import android.view.View;

/**
 * Unsent top-level comment of a celeb (COMMENT_UNSENT_CELEB), shown in celeb mode.
 */
public class CommentUnsentCelebViewHolder extends CommentUnsentViewHolder {
    public CommentUnsentCelebViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected boolean isCelebMode() {
        return true;
    }
}
