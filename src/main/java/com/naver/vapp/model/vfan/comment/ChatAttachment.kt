package com.naver.vapp.model.vfan.comment

import android.os.Parcelable
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.DragDropItemViewType
import com.naver.vapp.model.vfan.post.PostViewType
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ChatAttachment(
    val attachmentId: String,
    val attachmentInfo: AttachmentInfo,
    val writer: Member? = null,
    val createdAt: Long = 0L
) : FeedPreview(), Parcelable {

    /**
     * The key is always empty and setKey discards its argument, so the tag built by
     * convertToBandTag always carries an empty id.
     */
    override var key: String
        get() = ""
        set(key) {}

    override val url get() = attachmentInfo.photo?.url

    override val isVideo get() = false

    /**
     * Width and height fall back to 0 when there is no photo, so callers must treat 0 as unknown
     * size.
     */
    override val width get() = attachmentInfo.photo?.width ?: 0

    override val height get() = attachmentInfo.photo?.height ?: 0

    override val isLongClickableInPostView: Boolean get() = false

    override val editViewType get() = DragDropItemViewType.POST_PHOTO

    override val postDetailViewType get() = PostViewType.PHOTO

    /**
     * The %1$s and %2$s placeholders fill the type from the edit view type name and the id from
     * getKey.
     */
    override fun convertToBandTag(): String = String.format(
        "<v:attachment type=\"%1\$s\" id=\"%2\$s\" />",
        editViewType.getName(),
        key
    )
}
