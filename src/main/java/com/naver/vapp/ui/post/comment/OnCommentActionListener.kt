package com.naver.vapp.ui.post.comment

import android.view.View
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.comment.Comment

/**
 * Callbacks raised by comment and reply rows; rows hold no state of their own beyond display flags
 * and forward every user action here, passing the affected comment or the clicked view.
 */
interface OnCommentActionListener {
    fun onCommentHighlight(comment: Comment)

    fun onCommentDeleteClick(comment: Comment)

    fun onMenuClick(comment: Comment)

    fun onAuthorClick(author: Member)

    fun onLikeClick(comment: Comment)

    fun onReplyLongClick(reply: Comment)

    fun onWriteReplyClick(reply: Comment)

    fun onShowFirstClick(v: View)

    fun onReplyClick(reply: Comment)

    fun onPreviousReplyClick(v: View)

    fun onWriteReplyViewClick(v: View)

    fun onFilterClick(v: View, filter: CommentFilter)

    fun onFilterSelected(v: View, filter: CommentFilter)

    fun translateComment(comment: Comment)

    fun onCommentMenuClick(v: View, comment: Comment)

    fun onCommentLongClick(comment: Comment)

    fun onCommentShare(comment: Comment)
}
