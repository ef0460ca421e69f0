package com.peldatia.vfan.feature.board.detail.holder;

import android.view.View;

/**
 * Comment row written by a celeb (COMMENT_CELEB): same views as a comment, in celeb mode (no level,
 * no channel-plus badge).
 */
public class CelebCommentViewHolder extends CommentViewHolder {
    public CelebCommentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected boolean isCelebMode() {
        return true;
    }
}
