package com.naver.vapp.ui.post.comment

import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.isBlinded
import com.naver.vapp.ui.post.util.PostParser

data class CommentPostInfo(
        val channelName: String = "",
        val postInfoTitle: String = "",
        val postInfoBody: String = "",
        val isOfficialVideo: Boolean = false,
        val bodyNotEmpty: Boolean = false,
        val hasVideoAttachment: Boolean = false,
        val postThumbnailImageUrl: String = "",
        val thumbnailWidth: Int = dpToPxInt(70),
        val thumbnailRightMargin: Int = dpToPxInt(15),
        val stokeWidth: Int = dpToPxInt(15),
        val themeDark: Boolean = true) {

    companion object {
        fun create(post: Post, darkTheme: Boolean): CommentPostInfo {
            // Computed first because bodyNotEmpty is derived from the same text.
            val postInfoBody = getPlainBodyText(post)
            return CommentPostInfo(
                    channelName = getChannelName(post),
                    postInfoTitle = getPostTitle(post),
                    postInfoBody = postInfoBody,
                    isOfficialVideo = hasOfficialVideo(post),
                    bodyNotEmpty = postInfoBody.isNotEmpty(),
                    hasVideoAttachment = isVideo(post),
                    postThumbnailImageUrl = getImageUrl(post),
                    thumbnailWidth = getThumbnailWidth(post),
                    thumbnailRightMargin = getRightMargin(post),
                    stokeWidth = getDividerWidth(darkTheme),
                    themeDark = darkTheme)
        }

        private fun getChannelName(post: Post): String =
                if (post.channel?.channelName?.isNotEmpty() == true) {
                    post.channel?.channelName ?: ""
                } else {
                    ""
                }

        private fun getPostTitle(post: Post): String = post.title

        /**
         * Prefers plainBody; otherwise strips tags from body; with neither, the result is an empty
         * string.
         */
        private fun getPlainBodyText(post: Post): String =
                post.plainBody ?: post.body?.let {
                    PostParser.getInstance().stripAttachments(it)
                } ?: ""

        private fun hasOfficialVideo(post: Post?): Boolean =
                post?.officialVideo != null

        private fun hasContent(post: Post): Boolean =
                if (post.isBlinded) {
                    false
                } else {
                    (post.plainBody?.isNotEmpty() == true || post.body?.isNotEmpty() == true)
                }

        /**
         * Counts as video when there is an official video or the thumbnail's type is "video".
         */
        private fun isVideo(post: Post): Boolean =
                post.officialVideo != null || post.thumbnail?.type == "video"

        /**
         * An official video gets a 70dp thumbnail, any other thumbnail 40dp, and no thumbnail
         * gives zero width.
         */
        private fun getThumbnailWidth(post: Post?): Int =
                if (hasOfficialVideo(post)) {
                    dpToPxInt(70) // 미디어 썸네일
                } else if (!hasOfficialVideo(post) && post?.thumbnail != null) {
                    dpToPxInt(40)
                } else {
                    0
                }

        /**
         * Any official video or thumbnail gives a 15dp margin; without either the margin collapses
         * to zero.
         */
        private fun getRightMargin(post: Post?): Int =
                if (hasOfficialVideo(post)) {
                    dpToPxInt(15) // 공식영상
                } else if (!hasOfficialVideo(post) && post?.thumbnail != null) {
                    dpToPxInt(15)
                } else if (post?.thumbnail != null) {
                    dpToPxInt(15)
                } else {
                    0
                }

        /**
         * Dark theme hides the divider with zero width; light theme uses 1dp.
         */
        private fun getDividerWidth(darkTheme: Boolean): Int =
                if (darkTheme) {
                    0
                } else {
                    dpToPxInt(1)
                }

        private fun getImageUrl(post: Post): String =
                if (hasOfficialVideo(post)) {
                    buildThumbnailUrl(post, post.officialVideo?.thumb, hasOfficialVideo(post))
                } else {
                    buildThumbnailUrl(post, post.thumbnail?.url, hasOfficialVideo(post))
                }

        /**
         * A null url yields an empty string, never a query suffix alone.
         */
        private fun buildThumbnailUrl(post: Post?, thumbnailUrl: String?, isOfficialVideo: Boolean): String =
                if (thumbnailUrl == null) {
                    ""
                } else if (isOfficialVideo) {
                    // Official video thumbnails always get the "f640_362" type suffix.
                    thumbnailUrl + "?type=f640_362"
                } else if (!isOfficialVideo && post?.thumbnail?.type == "video") {
                    thumbnailUrl
                } else if (!isOfficialVideo && post?.thumbnail?.type == "image") {
                    thumbnailUrl + "?type=ff160_160"
                } else {
                    thumbnailUrl
                }
    }
}
