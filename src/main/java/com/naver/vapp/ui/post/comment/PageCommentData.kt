package com.naver.vapp.ui.post.comment

import com.naver.vapp.model.vfan.comment.Comment

/**
 * One page of comments; items may be null, and hasPrevious/hasNext tell the caller whether further
 * pages exist in either direction.
 */
data class PageCommentData(
    val hasPrevious: Boolean,
    val hasNext: Boolean,
    val items: List<Comment>?,
    val commentDataType: CommentDataType = CommentDataType.NORMAL,
    val totalCount: Long = 0L,
)
