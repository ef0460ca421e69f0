package com.naver.vapp.ui.channeltab.channelhome.board.content

import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable

import com.naver.vapp.R
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.model.vfan.post.ContentType
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.StarReaction
import com.naver.vapp.shared.extension.isPaidVideo
import com.naver.vapp.shared.util.Number

/**
 * Observable footer state for a board post; every count and icon is read from the current post and
 * overlay flag, never cached.
 */
class BoardFooterComponent(
    post: Post,
    val isOverlayMode: Boolean = false,
    private val isPlayCountVisible: Boolean = true,
    val isStarPickVisible: Boolean = true
) : BaseObservable() {
    var post = post
        set(value) {
            field = value
            // Replacing the post notifies all bindings, because every derived property depends on
            // it.
            notifyChange()
        }

    val starReactions: List<StarReaction>
        get() = if (isStarPickVisible) post.starReactions else emptyList()

    val textColorRes: Int
        get() = if (isOverlayMode) R.color.Ll else R.color.ka

    /**
     * False when there is no official video or its paid flag is true.
     */
    val isOfficialVideoVisible: Boolean
        get() = isPlayCountVisible && post.officialVideo?.isPaidVideo() == false

    /**
     * The comment count is hidden on posts whose comments are turned off.
     */
    val isCommentCountHidden: Boolean
        get() = !post.isCommentEnabled

    val commentCountText: String
        get() = Number.formatCount(PlaybackUtils.getNetworkInfo(), post.totalCommentCount)

    /**
     * For video posts the video's like count is added to the post's emotions, e.g. 12 emotions +
     * 30 likes shows the formatted count of 42. A missing video counts as 0.
     */
    val emotionCountText: String
        get() = post.emotionCount
            .plus(if (post.contentType == ContentType.VIDEO) post.officialVideo?.likeCount ?: 0L else 0L)
            .let { Number.formatCount(PlaybackUtils.getNetworkInfo(), it) }

    @get:DrawableRes
    val emotionIconRes: Int
        get() = if (isOverlayMode) R.drawable.Sq else R.drawable.Hf

    val playCountText: String
        get() = Number.formatCount(PlaybackUtils.getNetworkInfo(), post.officialVideo?.playCount ?: 0L)

    @get:DrawableRes
    val playIconRes: Int
        get() = if (isOverlayMode) R.drawable.Tq else R.drawable.If

}
