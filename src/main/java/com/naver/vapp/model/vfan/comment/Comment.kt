package com.naver.vapp.model.vfan.comment

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.Sticker
import com.naver.vapp.model.vfan.share.BlindType
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Moshi generates the adapter, so property names must match the JSON keys; absent keys fall back
 * to these defaults.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class Comment(
    val commentId: String = "",
    var body: String = "",
    val writtenIn: String = "",
    val author: Member? = null,
    val root: Root? = null,
    val parent: Parent? = null,
    val createdAt: Long = 0,
    val isRestricted: Boolean = false,
    var sticker: List<Sticker> = emptyList(),
    var commentCount: Long = 0,
    var viewerEmotionId: String? = null,
    val viewerAvailableActions: List<CommentAvailableActions>? = null,
    val latestComments: List<Comment>? = null,
    var emotionCount: Long = 0,
    var lastModifierMember: Member? = null,
    var blindType: BlindType? = null,
    val hasStarReaction: Boolean = false
) : Parcelable {

    // UI state only; not written to the parcel
    @IgnoredOnParcel
    var isTranslatedShowing: Boolean = false

    /**
     * Not parceled, so it resets to empty after the comment is restored from a parcel.
     */
    @IgnoredOnParcel
    var translatedBody: String = ""

    companion object {
        /**
         * Comma-separated field lists; CELEB_FIELDS matches FIELDS minus latestComments, and
         * CHANNEL_MY_FIELDS is a smaller subset.
         */
        const val FIELDS = "root,parent,commentId,body,emotionCount,commentCount,viewerEmotionId,createdAt,writtenIn,sticker,author,latestComments,viewerAvailableActions,lastModifierMember,blindType,hasStarReaction"
        const val CELEB_FIELDS = "root,parent,commentId,body,emotionCount,commentCount,viewerEmotionId,createdAt,writtenIn,sticker,author,viewerAvailableActions,lastModifierMember,blindType,hasStarReaction"
        const val CHANNEL_MY_FIELDS = "root,parent,commentId,body,createdAt,sticker,viewerAvailableActions,blindType"
        /**
         * Fill %s with String.format, giving body.translate("value") with the quotes kept.
         */
        const val FORMAT_COMMENT_BODY_TRANSLATE = "body.translate(\"%s\")"
        const val UPDATE_FIELDS = "body,sticker,reportedStatus"
    }
}

/**
 * 블라인드 된 댓글인지 확인 한다.
 *
 * null 이면 블라인드 되지 않은 댓글이다.
 */
val Comment.isBlinded: Boolean get() = blindType != null
