package com.peldatia.vfan.feature.board.detail;

/**
 * Implemented by items in the post detail view to give their row type and long-click support.
 */
public interface PostViewUsable {
    PostViewType getPostDetailViewType();

    boolean isLongClickableInPostView();
}
