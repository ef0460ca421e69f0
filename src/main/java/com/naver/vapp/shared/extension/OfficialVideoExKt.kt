package com.naver.vapp.shared.extension

import com.naver.vapp.model.converter.TimeConverter
import com.naver.vapp.model.common.ScreenOrientationType
import com.naver.vapp.model.vfan.post.BadgeType
import com.naver.vapp.model.vfan.post.DimensionType
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.ProductType
import com.naver.vapp.model.vfan.post.PublishStatus
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.model.VideoModelType

/**
 * 현재 로케일에 맞는 제목을 반환합니다. 없으면 기본 제목, 그것도 없으면 title 을 반환합니다.
 */
fun OfficialVideo.getLocalizedTitle(): String {
    if (multinationalTitles.isNullOrEmpty()) {
        return title
    }
    val locale = ModelManager.INSTANCE.countryLanguageSettings.localeString
    // A locale match with an empty label falls through to the default entry. The default label is
    // not checked for emptiness, so an empty default label is returned as is.
    val title = multinationalTitles.firstOrNull { it.locale == locale }?.label?.takeIf { it.isNotEmpty() }
        ?: multinationalTitles.firstOrNull { it.defaultYn }?.label
    // Falls back to the plain title only when neither a locale match nor a default entry exists.
    return title ?: this.title
}

/**
 * 라이트스틱 정보가 있는지 여부를 반환합니다.
 */
fun OfficialVideo?.hasLightSticks() = this?.lightSticks?.isNotEmpty() == true

/**
 * 360도 영상 여부
 */
fun OfficialVideo.is360Video() = DimensionType.EXT_360 == dimensionType

fun OfficialVideo.isVLivePlus(): Boolean {
    return productType === ProductType.VLIVE_PLUS
}

fun OfficialVideo.isSpecialLive(): Boolean {
    return badges.contains(BadgeType.SPECIAL_LIVE)
}

/**
 * 대기 중인 라이브, 공개 예정 영상 또는 미공개 영상인 경우 true 를 return 합니다.
 */
fun OfficialVideo.isComingSoon(): Boolean {
    // A live stream still waiting counts as coming soon whatever its publish status. Otherwise an
    // upcoming item counts only while onAirStartAt is still in the future, read as GMT+9.
    return if (isLive() && status?.isWaiting() == true) {
        true
    } else if (upcomingYn && TimeConverter.isFutureGMT9(onAirStartAt)) {
        true
    } else publishStatus === PublishStatus.NOT_PUBLISHED
}

fun OfficialVideo.isEnded(): Boolean {
    return isLive() && status != null && status!!.isEnded()
}

fun OfficialVideo.isLive(): Boolean {
    return type === OfficialVideo.VideoType.LIVE
}

/**
 * 광고 없는 영상 여부: 앞뒤 광고가 모두 꺼져 있으면 채널 광고 설정을 쓰지 않는다.
 */
fun OfficialVideo.isAdFree(): Boolean {
    return !preAdYn && !postAdYn
}

fun OfficialVideo.isPaidVideo(): Boolean {
    return productType === ProductType.VLIVE_PLUS
}

/**
 * The video model carries no purchase state, so a paid video counts as not purchased (unpaid) until
 * the store says otherwise.
 */
fun OfficialVideo.isPurchased(): Boolean = false

fun OfficialVideo.isPortrait(): Boolean {
    return screenOrientation === ScreenOrientationType.VERTICAL
}

fun OfficialVideo.isReplay() = badges.contains(BadgeType.LIVE_TO_VOD)

fun OfficialVideo.isSupportMoment(channelPlusPublicYn: Boolean): Boolean {
    // Moments are supported only for free, published, non-360 VODs that are not channel-plus
    // public.
    return isVod() && !isPaidVideo() && !channelPlusPublicYn && !is360Video() && !isComingSoon()
}

fun OfficialVideo.isVod(): Boolean {
    return type === OfficialVideo.VideoType.VOD
}

fun OfficialVideo.toVideo(
    postId: String,
    errorCode: Int = 0
): IVideoModel<Post> {
    // Wraps the video in a Post that carries only postId and this video, so other Post fields are
    // left unset.
    return Post(postId = postId, officialVideo = this).toVideo(VideoModelType.OfficialVideo, errorCode)
}
