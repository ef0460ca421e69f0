package com.naver.vapp.ui.post.comment

import com.naver.vapp.model.vfan.comment.Comment

/**
 * Receives the action picked from a comment's menu, with the comment it applies to.
 */
interface CommentMenuCallback {
    fun onReply(comment: Comment)
    fun onEdit(comment: Comment)
    fun reportComment(comment: Comment)
    fun onDelete(comment: Comment)
}
