package com.naver.vapp.ui.post.comment

import com.xwray.groupie.Group

/**
 * Matches top-level and reply rows by comment id; other rows never match.
 */
class CommentIdMatcher(private val commentId: String) {
    fun matchesCommentId(groupItem: Group): Boolean {
        return when {
            groupItem is CommentItem -> groupItem.comment.commentId == commentId
            groupItem is ReplyItem -> groupItem.comment.commentId == commentId
            else -> false
        }
    }
}
