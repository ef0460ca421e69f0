package com.peldatia.vfan.feature.board.detail.holder;

import android.view.View;

import com.peldatia.vfan.entity.board.Comment;

/**
 * Reply row written by a celeb (REPLY_CELEB): same views as a reply, in celeb mode.
 */
public class CelebReplyViewHolder extends ReplyViewHolder<Comment> {
    public CelebReplyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected boolean isCelebMode() {
        return true;
    }
}
