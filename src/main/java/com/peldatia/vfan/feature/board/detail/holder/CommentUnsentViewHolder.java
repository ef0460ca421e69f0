package com.peldatia.vfan.feature.board.detail.holder;

import android.view.View;

/**
 * Top-level comment the user posted that the server has not confirmed yet
 * (vfan_view_post_view_comment_unsent): spinner while sending, retry after a failure.
 */
public class CommentUnsentViewHolder extends ReplyUnsentViewHolder {
    public CommentUnsentViewHolder(View itemView) {
        super(itemView);
    }
}
