package com.peldatia.vfan.feature.board.detail.holder;

import android.view.View;

import com.naver.vapp.R;
import com.peldatia.vfan.feature.board.detail.CommentManager;
import com.peldatia.vfan.feature.board.detail.EmptyCommentView;
import com.peldatia.vfan.feature.board.list.slice.EmptyComment;

/**
 * Row shown when the post has no comment; its view is an EmptyCommentView built in code.
 */
public class EmptyCommentViewHolder extends PostViewHolder<EmptyComment> {
    private final EmptyCommentView emptyCommentView;

    public EmptyCommentViewHolder(EmptyCommentView itemView) {
        super(itemView);
        emptyCommentView = itemView;
    }

    /**
     * In celeb mode the row says there is no celeb comment; otherwise that there is no comment yet.
     */
    @Override
    public void bind(EmptyComment emptyComment) {
        super.bind(emptyComment);
        int textRes = emptyComment != null && emptyComment.getMode() == CommentManager.Mode.CELEB
                ? R.string.vfan_comment_no_celeb_comments : R.string.comment_empty_title;
        emptyCommentView.setEmpty(itemView.getResources().getString(textRes));
    }
}
