package com.peldatia.vfan.feature.board.list.slice;

import com.peldatia.vfan.feature.board.detail.CommentManager;
import com.peldatia.vfan.feature.board.detail.PostViewType;
import com.peldatia.vfan.feature.board.detail.PostViewUsable;

/**
 * EmptyComment
 * 댓글이 없을때 출력되는 플레이스홀더.
 */
public class EmptyComment implements PostViewUsable {

    /**
     * Held only so callers can read it through getMode(); nothing in this class acts on it.
     */
    private CommentManager.Mode mode;

    public EmptyComment(CommentManager.Mode mode) {
        this.mode = mode;
    }

    public CommentManager.Mode getMode() {
        return mode;
    }

    /**
     * Always EMPTY_COMMENT, and the placeholder row is never long-clickable.
     */
    @Override
    public PostViewType getPostDetailViewType() {
        return PostViewType.EMPTY_COMMENT;
    }

    @Override
    public boolean isLongClickableInPostView() {
        return false;
    }

}
