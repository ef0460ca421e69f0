package com.naver.vapp.model.comment

import com.naver.vapp.model.profile.BadgeType
import com.naver.vapp.model.store.main.StickerModel
import com.naver.vapp.model.vfan.comment.ChatAttachment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentModel(
    var commentNo: Long = 0,
    val commentType: CommentType? = null,
    val sticker: StickerModel? = null,
    @Json(name = JSON_CONTENTS)
    val _contents: String = "",
    @Json(name = JSON_USER_NAME)
    var _userName: String = "",
    var userProfileImage: String = "",
    var modTimeGmt: String = "",

    var manager: Boolean = false,
    var extension: CommentExtension? = null,
    var lang: String = "",
    var translation: TranslationContent? = null,

    var uploadState: UploadState = UploadState.COMPLETED,

    var profileUserId: String? = null

) : Comparable<CommentModel> {
    companion object {
        const val JSON_COMMENT_NO = "commentNo"
        const val JSON_COMMENT_TYPE = "commentType"
        const val JSON_STICKER = "sticker"
        const val JSON_CONTENTS = "contents"
        const val JSON_USER_NAME = "userName"
        const val JSON_USER_PROFILE_IMAGE = "userProfileImage"
        const val JSON_MODIFIED_TIME_GMT = "modTimeGmt"
        const val JSON_ADMIN = "manager"
        const val JSON_EXTENSION = "extension"
        const val JSON_LANG = "lang"
        const val JSON_MINE = "mine"
        const val JSON_TRANSLATION = "translation"

    }

    /**
     * _contents holds the filtered text from JSON; this gives the decoded form, recomputed on
     * every read.
     */
    val rawContents: String
        get() = decodeXSSFilter(_contents)

    fun hasSticker(): Boolean {
        return commentType == CommentType.stk || commentType == CommentType.stk_txt
    }

    /**
     * Setting this always notifies the listener, even when the value does not change.
     */
    var isTranslating: Boolean
        get() = _translating
        set(value) {
            _translating = value
            notifyChanged()
        }

    @Transient
    var _translating: Boolean = false
        private set

    @Transient
    private var _onStateChangedListener: OnStateChangedListener? = null

    @Transient
    var attachment: ChatAttachment? = null

    @Transient
    var errorCode: Int = 0

    @set:JvmName("setIsSending")
    @Transient
    var isSending: Boolean = false

    @set:JvmName("setIsSentFailed")
    @Transient
    var isSentFailed: Boolean = false

    @Transient
    var ignorePaging: Boolean = false

    // the writer's sequence from the extension wins when it is set
    @Transient
    var writeUserSeq: Int = 0
        get() {
            // An extension number above zero overrides the stored value; zero or negative falls
            // back to the field.
            extension?.let {
                if (it.no > 0) return it.no
            }
            return field
        }

    fun setOnStateChangedListener(l: OnStateChangedListener?) {
        _onStateChangedListener = l
    }

    fun hasBadge(): Boolean {
        // True only when an extension exists and its badge text is non-empty.
        return !extension?.bdg.isNullOrEmpty()
    }

    /**
     * Orders by commentNo, but the Long difference is cut to Int, so gaps beyond the Int range can
     * wrap and flip the sign.
     */
    override operator fun compareTo(other: CommentModel): Int {
        return (commentNo - other.commentNo).toInt()
    }

    /**
     * Identity is commentNo alone, so two instances with different text or state but the same
     * number count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommentModel

        if (commentNo != other.commentNo) return false

        return true
    }

    override fun hashCode(): Int {
        // Keeps hashCode consistent with equals by using only commentNo.
        return commentNo.toInt()
    }

    fun notifyChanged() = _onStateChangedListener?.onStateChanged(this)

    fun removeBadge() {
        // Does nothing when there is no extension.
        extension?.bdg = ""
    }

    /**
     * Only non-empty incoming values overwrite; null or empty keeps what the comment already has.
     */
    fun updateUserInfo(channelCommentInfo: ChannelCommentInfo) {
        channelCommentInfo.userNickName?.let { nickName ->
            if (nickName.isNotEmpty()) {
                _userName = nickName
            }
        }

        channelCommentInfo.userProfileImageUrl?.let { profileUrl ->
            if (profileUrl.isNotEmpty()) {
                userProfileImage = profileUrl
            }
        }

        // Badge and type are written only into an existing extension; without one they are
        // dropped.
        channelCommentInfo.productBadge?.also { productBadge ->
            if (productBadge.badgeName.isNotEmpty()) {
                extension?.bdg = productBadge.badgeName
            }
            if (productBadge.badgeType == BadgeType.PREMIUM) {
                extension?.t = 1
            }
        }

        // Only ever sets manager to true, never clears it.
        channelCommentInfo.userChannelRole?.also { userChannelRole ->
            if (userChannelRole == UserChannelRole.CELEB || userChannelRole == UserChannelRole.AGENCY) {
                manager = true
            }
        }
    }
}
