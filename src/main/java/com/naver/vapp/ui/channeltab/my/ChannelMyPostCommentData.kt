package com.naver.vapp.ui.channeltab.my

import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.ui.channeltab.my.items.ChannelMyFilter
import com.naver.vapp.ui.channeltab.my.items.ChannelMyTab

/**
 * @file ChannelMyPostCommentData.kt
 * @desc 옆바라기 게시글과 옆바라기 댓글 분리 데이터
 */
data class ChannelMyPostCommentData(
    val posts: List<Post> = listOf(),
    val comments: List<Comment> = listOf(),
    val currentTab: ChannelMyTab,
    val currentFilter: ChannelMyFilter,
    val after: String? = null,
    val error: Throwable? = null
) {
    /**
     * True when either list has an entry, so a comments-only page still counts as data; currentTab
     * and currentFilter are not consulted.
     */
    fun isNotEmpty() = posts.isNotEmpty() || comments.isNotEmpty()
}
