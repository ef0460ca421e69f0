package com.naver.vapp.ui.post.base

import androidx.databinding.BaseObservable

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.profile.BadgeType
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.settings.VSettings

class PostAuthorItemViewModel(
    val post: Post,
    val profileClickEvent: SingleLiveEvent<Member>,
    val translateClickEvent: SingleLiveEvent<Unit>,
    val isOfficialViewer: Boolean = false,
) : BaseObservable() {

    /**
     * Missing author gives empty strings here rather than null, so the layout can bind them
     * directly.
     */
    val profileImageUrl: String = post.author?.joinedUserProfileImageUrl ?: ""

    val officialProfileType = post.author?.officialProfileType

    val authorName: String = post.author?.nickname ?: ""

    val createdAt: Long = post.createdAt

    /**
     * Blank or null origin gives an empty label; otherwise it reads "by." then the value.
     */
    val originVidLabel: String = if (post.author?.originVid.isNullOrBlank()) {
        ""
    } else {
        "by.${post.author?.originVid}"
    }

    /**
     * The badge needs both a celeb or staff last modifier and an official viewer.
     */
    val isOfficialBadgeShown = when (post.lastModifierMember?.isCeleb() == true || post.lastModifierMember?.isStaff() == true) {
        true -> isOfficialViewer
        else -> false
    }

    val isOriginVidOfficial = !post.author?.originVid.isNullOrBlank() && isOfficialViewer

    /**
     * Evaluated once at construction, so a later language change shows only after a rebind.
     */
    val isTranslationAvailable = post.isTranslatable(VSettings.getTranslationLanguageCode())

    val isTranslatedShowing = post.isTranslatedShowing

    val badgeName: String = post.author?.productBadge?.badgeName ?: ""
    val hasBadgeName: Boolean = !post.author?.productBadge?.badgeName.isNullOrBlank()
    val isPremiumBadge = post.author?.productBadge?.badgeType == BadgeType.PREMIUM

    fun onProfileClick() {
        profileClickEvent.postValue(post.author)
    }

    /**
     * Clears the event rather than posting a value; observers react to that signal.
     */
    fun onTranslateClick() {
        translateClickEvent.clear()
    }
}
