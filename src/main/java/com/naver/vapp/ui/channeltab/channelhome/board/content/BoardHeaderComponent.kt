package com.naver.vapp.ui.channeltab.channelhome.board.content

import androidx.databinding.BaseObservable

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.profile.BadgeType
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.model.vfan.post.Post

/**
 * Observable header state for a board post. Nullable author and board fields fall back to empty
 * strings or null instead of failing.
 */
class BoardHeaderComponent(
    var post: Post,
    private val menuClickEvent: SingleLiveEvent<Post>,
    private val profileClickEvent: SingleLiveEvent<String>? = null,
    val isBoardTitleVisible: Boolean = false,
    val isBadgeVisible: Boolean = true
) : BaseObservable() {
    val officialProfileType: OfficialProfileType?
        get() = post.author?.officialProfileType

    val profileImageUrl: String
        get() = post.author?.joinedUserProfileImageUrl ?: ""

    val isHiddenFromStar: Boolean
        get() = post.isHiddenFromStar

    val isPremiumBadge: Boolean
        get() = post.author?.productBadge?.badgeType == BadgeType.PREMIUM

    /**
     * Sends the whole post, so the receiver decides which menu to show.
     */
    fun emitMenuClick() {
        menuClickEvent.value = post
    }

    /**
     * Does nothing when no profile event was given; otherwise it may emit null if the post has no
     * author.
     */
    fun emitProfileClick() {
        profileClickEvent?.let {
            it.value = post.author?.memberId
        }
    }

    fun getCreatedAt(): Long = post.createdAt

    fun getBadgeName(): String = post.author?.productBadge?.badgeName ?: ""

    /**
     * The badge shows only when allowed and its name has visible text, so a whitespace-only name
     * hides it.
     */
    fun shouldShowBadge(): Boolean {
        return isBadgeVisible && !getBadgeName().isNullOrBlank()
    }

    fun getBoardTitle(): String = post.board?.title ?: ""

    fun isNotBlinded(): Boolean = post.blindType == null

    fun getNickname(): String = post.author?.nickname ?: ""

}
