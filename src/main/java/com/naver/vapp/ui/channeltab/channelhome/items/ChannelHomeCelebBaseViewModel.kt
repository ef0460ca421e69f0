package com.naver.vapp.ui.channeltab.channelhome.items

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.extension.isAttachmentBlinded
import com.naver.vapp.shared.extension.isPaidVideo

open class ChannelHomeCelebBaseViewModel(
    val post: Post,
    private val goToEnd: SingleLiveEvent<Post>,
    private val goToBoard: SingleLiveEvent<Board>,
    private val showMore: SingleLiveEvent<Post>,
    private val goToProfile: SingleLiveEvent<String>,
    val isFirstItem: Boolean = false
) {
    val commentCount: Long
        get() = post.totalCommentCount
    /**
     * Uses the official video's like count when there is one, and the post's emotion count
     * otherwise.
     */
    val likeCount: Long
        get() = post.officialVideo?.likeCount ?: post.emotionCount
    /**
     * True only with an official video that is not paid and a board known not to require payment;
     * a null board gives false.
     */
    val canOpenVideo: Boolean
        get() = post.officialVideo?.let { !it.isPaidVideo() } ?: false && post.board?.payRequired == false
    val titleMaxLines: Int
        get() =
            if (post.attachmentCount > 0 || hasOfficialVideo) {
                2
            } else {
                3
            }

    val hasOriginPost: Boolean
        get() = post.originPost != null
    /**
     * Defined as the post's attachment being blinded, not from originPost.
     */
    val isSharedPost: Boolean
        get() = post.isAttachmentBlinded
    val isPayRequired: Boolean
        get() = post.board?.payRequired ?: false
    val hasOfficialVideo: Boolean
        get() = post.officialVideo != null

    fun openBoard() {
        post.board?.let {
            goToBoard.value = it
        }
    }

    fun openPost() {
        goToEnd.value = post
    }

    fun openProfile() {
        // Sends nothing when the author or its memberId is null.
        post.author?.memberId?.let {
            goToProfile.value = it
        }
    }

    fun showMorePosts() {
        showMore.value = post
    }
}
