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
    override fun getKey(): String = ""

    override fun setKey(key: String) {}

    override fun getUrl() = attachmentInfo.photo?.url

    override fun isVideo() = false

    /**
     * Width and height fall back to 0 when there is no photo, so callers must treat 0 as unknown
     * size.
     */
    override fun getWidth() = attachmentInfo.photo?.width ?: 0

    override fun getHeight() = attachmentInfo.photo?.height ?: 0

    override fun isLongClickableInPostView(): Boolean = false

    override fun getEditViewType() = DragDropItemViewType.POST_PHOTO

    override fun getPostDetailViewType() = PostViewType.PHOTO

    /**
     * The %1$s and %2$s placeholders fill the type from the edit view type name and the id from
     * getKey.
     */
    override fun convertToBandTag(): String = String.format(
        "<v:attachment type=\"%1\$s\" id=\"%2\$s\" />",
        getEditViewType().getName(),
        getKey()
    )
}
