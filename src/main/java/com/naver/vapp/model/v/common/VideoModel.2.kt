package com.naver.vapp.model.v.common

import com.naver.support.util.StringUtils
import com.naver.vapp.utils.TimeUtils
import tv.vlive.model.LightStickCounter

val VideoModel.isReplay: Boolean
    get() = "PUBLISHED".equals(vodOrigin, ignoreCase = true)

val VideoModel.isVod: Boolean
    get() = type == VideoModel.VideoType.VOD

val VideoModel.isLive: Boolean
    get() = type == VideoModel.VideoType.LIVE

val VideoModel.isPortrait: Boolean
    get() = ScreenOrientationType.VERTICAL == screenOrientation

/**
 * Returns false while encoding status is missing or incomplete, and also while the on-air start
 * time is still in the future.
 */
fun VideoModel.canDownload(): Boolean =
    encodingStatus?.isComplete ?: false && !TimeUtils.isFutureDateTime(onAirStartAt)

val VideoModel.is360Video: Boolean
    get() = "EXT_360".equals(dimension, ignoreCase = true)

val VideoModel.isPaidVideo: Boolean
    get() = VideoModel.ProductType.PAID == productType || VideoModel.ProductType.FANSHIP == productType

val VideoModel.isChannelPlusChannel: Boolean
    get() = ChannelPlusType.PREMIUM == channelPlusType

val VideoModel.isPlaylistable: Boolean
    get() = (playlist?.videoList?.size ?: 0) > 0

val VideoModel.playlistType: PlaylistType
    get() = playlist?.type ?: PlaylistType.NONE

val VideoModel.isSpecialLiveNormal: Boolean
    get() = !isPaidVideo && specialLiveYn

val VideoModel.isNew: Boolean
    get() = "NEW".equals(badgeType, ignoreCase = true)

/**
 * Safe to call on a null reference; returns false for null, a null list or an empty list.
 */
fun VideoModel?.hasLightStick(): Boolean = this != null && !lightSticks.isNullOrEmpty()

val VideoModel?.totalLikeCount: Long
    get() = LightStickCounter.countLightSticks(this?.lightSticks).toLong()

val VideoModel.isSupportMoment: Boolean
    get() = this.isVod && !this.isPaidVideo && !this.channelPlusPublicYn && !this.is360Video && !this.isComingSoon

val VideoModel.isSupportLowLatency: Boolean
    get() = this.isLive && this.lowLatency && !this.isPaidVideo

fun List<VideoModel>.convertShowRentalText(showRentalText: Boolean) {
    for (video in this) {
        video.showRentalText = showRentalText
    }
}

fun VideoModel.toSimpleString(): String {
    return "#$videoSeq '${StringUtils.ellipsize(title, 10)}'"

}

fun VideoModel.convertToChannelModel() : ChannelModel {
    val model = ChannelModel()
    model.channelSeq = channelSeq
    model.channelPlusType = channelPlusType
    model.name = channelName
    model.profileImg = channelProfileImg
    return model
}

/**
 * True when flagged upcoming, when a live video is in waiting status, or when the on-air start
 * lies in the future.
 */
val VideoModel.isComingSoon: Boolean
get() {
    if (upcomingYn) {
        return true
    }
    if (isLive && status?.isWaiting ?: false) {
        return true
    }
    return TimeUtils.isFutureDateTime(onAirStartAt)
}

val VideoModel.isOnAir: Boolean
get() {
    return isLive && status?.isOnAir ?: false
}
val VideoModel.isEnded: Boolean
get() {
    return isLive && status?.isEnded ?: false
}

/**
 * Badge type of the playlist: 2 when every video is channel+ public, 3 when every video is paid,
 * 1 for a multicam playlist, 0 otherwise and -1 when the playlist has no videos.
 */
val VideoModel.playlistBadgeType: Int
get() {
    // Copied to a local so the null check smart-casts for the loop below.
    val playlist = playlist
    if (playlist != null && !playlist.videoList.isNullOrEmpty()) {

        var isAllMedal = true
        var isAllPaid = true

        // Both flags start true and only fall to false, so a single video failing a check clears
        // that flag.
        for (video in playlist.videoList) {
            isAllMedal = isAllMedal and video.channelPlusPublicYn
            isAllPaid = (isAllPaid and video.isPaidVideo)
        }

        // Checked before paid, so a playlist that is both all channel+ public and all paid reports
        // 2.
        if(isAllMedal) {
            return 2
        }

        if(isAllPaid) {
            return 3
        }

        if (playlistType == PlaylistType.MULTICAM) { // mulicam
            return 1
        }
        return 0

    }
    return -1
}
