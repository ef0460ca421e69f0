package com.naver.vapp.model.comment

import com.naver.vapp.model.common.ChemiUserModel
import com.naver.vapp.model.profile.ProductBadge

/**
 * Both word lists and the role default to empty or NONE, but callers may still pass null. Only
 * profileId has no default.
 */
data class ChannelCommentInfo(
    val prohibitedWordLike: List<String>? = ArrayList(),
    val prohibitedWordExact: List<String>? = ArrayList(),
    val userChannelRole: UserChannelRole? = UserChannelRole.NONE,
    val chemi: ChemiUserModel? = null,

    val userNickName: String? = null,
    val userProfileImageUrl: String? = null,
    val profileId: String,
    val productBadge: ProductBadge? = null,
    val join: Boolean = false
)
