package com.naver.vapp.ui.globaltab.feed

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import com.naver.vapp.base.AppTimeUtils
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.model.vfan.post.ContentType
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.StarReaction
import com.naver.vapp.shared.util.Number

/**
 * Built only through create(); holds a Post and turns its fields into display values and click
 * events for one feed row.
 */
class FeedPostViewModel private constructor(val post: Post) : FeedItem {
    var eventListener: ((event: PostClickEvent) -> Unit)? = null
        private set

    val thumbnailCount = post.thumbnails.size

    val channelName = post.channel?.channelName ?: ""

    val boardTitle = post.board?.title ?: ""

    val starReactions: List<StarReaction> = post.starReactions

    val authorNickname: String
        get() = post.author?.nickname ?: ""

    val authorProfileImageUrl: String
        get() = post.author?.profileImageUrl ?: ""

    val itemClickListener = View.OnClickListener {
        dispatchItemClick()
    }

    val channelClickListener = View.OnClickListener {
        dispatchChannelClick()
    }

    val officialProfileType: OfficialProfileType? = post.author?.officialProfileType

    val title: String = post.title

    val plainText: String
        get() {
            val plainBody = post.plainBody
            if (plainBody.isNullOrEmpty()) {
                return ""
            }

            // Turns HTML markup and entities into plain text, e.g. "a &amp; b" gives "a & b".
            return Html.fromHtml(post.plainBody).toString()
        }

    val linkifiedBody: CharSequence
        get() {
            val text = SpannableStringBuilder(plainText)
            // Every WEB_URL match gets the accent colour only; no click span is added, so links
            // show but do not open.
            val matcher = Patterns.WEB_URL.matcher(text)

            while (matcher.find()) {
                text.setSpan(
                    ForegroundColorSpan(Color.parseColor("#8d54e6")), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return text
        }

    val mediaUrls: List<Pair<String, Int>>
        get() {
            val mediaUrls = ArrayList<Pair<String, Int>>()
            for (thumbnail in post.thumbnails) {
                val url = thumbnail.url
                if (url.isNullOrEmpty()) {
                    continue
                }
                // A .gif URL counts as GIF before its thumbnail type is read, so a gif marked as
                // video or photo still gets MEDIA_TYPE_GIF.
                if (url.endsWith(".gif", true)) {
                    mediaUrls.add(url to MEDIA_TYPE_GIF)
                } else if ("video".equals(thumbnail.type, true)) {
                    mediaUrls.add(url to MEDIA_TYPE_VIDEO)
                } else if ("photo".equals(thumbnail.type, true)) {
                    mediaUrls.add(url to MEDIA_TYPE_IMAGE)
                }
            }
            return mediaUrls
        }

    fun getSpanCount(): Int {
        // Two columns when the post has any thumbnails, four otherwise.
        return if (thumbnailCount > 0) 2 else 4
    }

    fun setEventListener(listener: ((event: PostClickEvent) -> Unit)?) {
        eventListener = listener
    }

    /**
     * The context argument is not used; the count is formatted from the network info.
     */
    fun formatCommentCount(context: Context): String {
        return Number.formatCount(
            PlaybackUtils.getNetworkInfo(),
            post.totalCommentCount
        )
    }

    fun formatEmotionCount(context: Context): String {
        return Number.formatCount(PlaybackUtils.getNetworkInfo(), post.emotionCount.toLong())
    }

    fun formatCreatedAt(context: Context): String {
        return AppTimeUtils.formatRelativeTime(context, post.createdAt)
    }

    fun hasTitle(): Boolean {
        return post.title.length > 0
    }

    // Checks the file extension of every attached photo URL; video posts never count.
    fun hasGif(): Boolean {
        val contentType = post.contentType
        // Video posts return false even if photo attachments end in .gif.
        if (contentType == ContentType.VIDEO) {
            return false
        }

        val attachments = post.attachments ?: return false
        val photo = attachments.photo
        if (photo == null) {
            return false
        }
        val photos = photo.values
        // The extension is whatever follows the last dot, or the whole URL if there is none;
        // "a.GIF" matches because the compare ignores case.
        return photos.asSequence()
                .map { photoAttachment -> photoAttachment.url }
                .filterNotNull()
                .map { url -> url.substring(url.lastIndexOf(".") + 1) }
                .any { name -> "gif".equals(name, true) }
    }

    private fun dispatchChannelClick() {
        eventListener?.let {
            // Throws if the post has no channel, so channelClickListener should only be attached
            // when post.channel is set.
            it(PostClickEvent.ChannelClickEvent(post.channel!!))
        }
    }

    private fun dispatchItemClick() {
        eventListener?.let {
            it(PostClickEvent.ItemClickEvent(post))
        }
    }

    fun dispatchMoreClick() {
        eventListener?.let {
            it(PostClickEvent.MoreClickEvent(post))
        }
    }

    companion object {
        private const val MEDIA_TYPE_IMAGE = 0
        private const val MEDIA_TYPE_VIDEO = 1
        private const val MEDIA_TYPE_GIF = 2

        fun create(post: Post): FeedPostViewModel {
            return FeedPostViewModel(post)
        }
    }
}
