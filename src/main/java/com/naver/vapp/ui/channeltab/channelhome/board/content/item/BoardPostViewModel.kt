package com.naver.vapp.ui.channeltab.channelhome.board.content.item

import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.naver.vapp.R
import com.naver.vapp.base.util.BlindTypeUtil
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.vfan.post.ContentType
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.extension.isAttachmentBlinded
import com.naver.vapp.shared.extension.isBlinded
import com.naver.vapp.shared.extension.measureTextWidth
import com.naver.vapp.shared.util.DimenCalculator
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent

class BoardPostViewModel(
    post: Post,
    isBoardTitleVisible: Boolean = false,
    private val postClickEvent: SingleLiveEvent<Post>,
    profileClickEvent: SingleLiveEvent<String>? = null,
    menuClickEvent: SingleLiveEvent<Post>,
    isVisible: Boolean = true,
    val dividerMarginDp: Float = 15F,
    private val sendClickBA: ((Post) -> Unit)? = null,
    var hideDivider: Boolean = false,
    val isBadgeVisible: Boolean = true,
) : BaseObservable() {

    var post: Post = post
        private set
    val headerComponent: BoardHeaderComponent = BoardHeaderComponent(
        post,
        menuClickEvent,
        profileClickEvent,
        isBoardTitleVisible,
        isBadgeVisible,
    )
    val footerComponent: BoardFooterComponent =
        BoardFooterComponent(post, isPlayCountVisible = !(post.board?.payRequired ?: false))
    val visible = ObservableBoolean(isVisible)

    // Indents the title so that it starts after the target member's name
    private fun buildTitleSpan(targetMemberView: TextView): SpannableString {
        val s = SpannableString(post.title)
        val paddingMargin = 0
        // An empty name measures as zero width, leaving just the 27dp indent.
        val textWidth = targetMemberView.measureTextWidth(getTargetMemberName())
        val margin = DimenCalculator.dpToPxCached(27F)
        // The span covers the whole title and indents only its first line by name width plus 27dp;
        // later lines use paddingMargin, which is 0.
        s.setSpan(LeadingMarginSpan.Standard(margin + textWidth, paddingMargin), 0, post.title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return s
    }

    @DrawableRes
    fun getIconRes(): Int? {
        // A post with video wins over a GIF thumbnail; null means no media icon.
        return if (hasVideo()) {
            R.drawable.Oq
        } else if (hasGifThumbnail()) {
            R.drawable.Ij
        } else {
            null
        }
    }

    private fun hasVideo(): Boolean {
        return post.attachments?.video?.isNotEmpty() == true
    }

    fun titleText(targetMemberView: TextView): CharSequence {
        return if (post.isBlinded) {
            BlindTypeUtil.buildMessage(targetMemberView.context, post.title, false)
        } else if (post.title.isNotEmpty() == true && post.targetMember != null) {
            buildTitleSpan(targetMemberView)
        } else {
            post.title
        }
    }

    fun getTargetMemberName(): String {
        return post.targetMember?.officialName ?: ""
    }

    val isAttachmentBlinded: Boolean
        get() = post.isAttachmentBlinded

    val isBlinded: Boolean
        get() = post.isBlinded

    val hasTargetMemberName: Boolean
        get() = getTargetMemberName().isNotBlank()

    val hasAttachmentMedia: Boolean
        get() = hasGifThumbnail() || hasVideo()

    fun onPostClick() {
        postClickEvent.value = post
        sendClickBA?.invoke(post)
    }

    private fun hasGifThumbnail(): Boolean {
        // Video posts never count as GIF, even when their thumbnail ends in .gif.
        if (post.contentType == ContentType.VIDEO) return false
        if (post.thumbnailUrl.isNullOrEmpty()) return false
        // With no dot, lastIndexOf gives -1, so the whole URL is compared; "a/b.GIF" yields "GIF",
        // which matches because case is ignored.
        val extension = post.thumbnailUrl!!.substring(
            post.thumbnailUrl!!.lastIndexOf(".") + 1
        )
        return extension.equals("gif", ignoreCase = true)
    }

    fun updatePost(value: Post) {
        // Both components get the new post before one notifyChange, so bound views never mix old
        // and new data.
        post = value
        headerComponent.post = value
        footerComponent.post = post
        notifyChange()
    }

    fun getThumbnailUrl(): String = post.thumbnailUrl

    fun hasThumbnail(): Boolean = post.hasThumbnail()

    fun getAttachmentCountText(): String = post.attachmentCount.toString()

    /**
     * Exactly one attachment counts as not multiple.
     */
    val hasMultipleAttachments: Boolean get() = post.attachmentCount > 1
}
