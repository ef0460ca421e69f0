package com.naver.vapp.ui.channeltab.channelhome.items

import android.content.Context
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.vfan.post.ContentType
import com.naver.vapp.model.vfan.post.Post

class ChannelHomeCelebPostViewModel(
    post: Post,
    goToEnd: SingleLiveEvent<Post>,
    goToBoard: SingleLiveEvent<Board>,
    showMore: SingleLiveEvent<Post>,
    goToProfile: SingleLiveEvent<String>,
    isFirstItem: Boolean
) : ChannelHomeCelebBaseViewModel(post, goToEnd, goToBoard, showMore, goToProfile, isFirstItem) {
    private val hasAttachments: Boolean
        get() = post.attachmentCount > 0
    /**
     * Multiple attachments only count when they belong to the post itself and are not blinded.
     */
    val hasMultipleOwnAttachments: Boolean
        get() = post.attachmentCount > 1 && hasOwnAttachments
    val attachmentCountText: String
        get() = "${post.attachmentCount}"
    val isSharedWithAttachments: Boolean
        get() = hasAttachments && isSharedPost

    fun getAttachmentCountLabel(context: Context): String =
        context.getString(R.string.i3, post.attachmentCount)

    val isAnimatedGif: Boolean
        get() {
            // Shared or blinded posts and video content never show the GIF mark.
            if (!hasOwnAttachments) return false
            if (post.contentType == ContentType.VIDEO) return false

            val gifUrl: String = post.thumbnailUrl.takeIf { it.isNotEmpty() } ?: return false
            // With no dot, lastIndexOf gives -1, so index is 0 and the whole URL is compared to
            // gif.
            val index = gifUrl.lastIndexOf(".") + 1

            // Case-insensitive, so GIF and Gif also match. A query string after the extension
            // makes the comparison fail.
            return "gif".equals(gifUrl.substring(index), ignoreCase = true)
        }

    val hasVideoAttachment: Boolean
        get() = !isSharedWithAttachments &&
            hasAttachments && post.attachments?.videoCount ?: 0 > 0
    val hasOwnAttachments: Boolean
        get() = hasAttachments && !isSharedPost
}
