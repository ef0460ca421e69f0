@file:JvmName("VideoModelExKt")

package com.naver.vapp.shared.extension

import app.stick.util.StickUtils
import com.naver.vapp.model.ChannelModel
import com.naver.vapp.model.ChannelPlusType
import com.naver.vapp.model.common.PlaylistType
import com.naver.vapp.model.common.ScreenOrientationType
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.vfan.post.EncodingStatus
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.model.vfan.post.ProductType
import com.naver.vapp.model.vfan.post.PublishStatus
import com.naver.vapp.shared.playback.model.IPlaylistModel
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.util.StringUtils
import com.naver.vapp.shared.util.TimeUtils

fun List<VideoModel>.convertShowRentalText(showRentalText : Boolean) {
    this.forEach {
        it.showRentalText = showRentalText
    }
}

/**
 * Downloadable only once encoding is complete and the start time is not in the future; a null
 * encoding status counts as not complete.
 */
fun VideoModel.canDownload(): Boolean {
    return encodingStatus?.isComplete == true && !TimeUtils.isFutureStart(onAirStartAt)
}

fun VideoModel.convertToChannelModel(): ChannelModel {
    return ChannelModel().also { model ->
        model.channelSeq = channelSeq
        model.channelPlusType = channelPlusType
        model.name = channelName
        model.profileImg = channelProfileImg
    }
}

fun VideoModel.toVideo(): IVideoModel<VideoModel> = VideoModelImpl(this)

/**
 * Non-positive sequences are treated as "no channel" and yield null without calling the encoder.
 */
fun VideoModel.toChannelCode(): String? =
    if (channelSeq > 0L) {
        ChannelCode.toChannelCode(channelSeq)
    } else {
        null
    }

fun VideoModel.toSimpleString(): String {
    return "#${videoSeq} '${StringUtils.ellipsize(title, 10)}'"
}

fun VideoModel.toPlaylist(): IPlaylistModel<VideoModel> = VideoPlaylistImpl(this)

/**
 * Null-safe receiver: a null model passes a null list to the summing helper.
 */
fun VideoModel?.getLightStickCount(): Long {
    return StickUtils.sumLikeCounts(this?.lightSticks)
}

/**
 * A null model or null/empty stick list both count as having no light stick.
 */
fun VideoModel?.hasLightStick() : Boolean {
    return this?.lightSticks.isNullOrEmpty().not()
}

// A waiting live counts as coming soon; so does an upcoming video before its start or an unpublished one
val VideoModel.isComingSoon: Boolean get() = (isLive && status?.isWaiting == true) || (upcomingYn && TimeUtils.isFutureStart(onAirStartAt)) || publishStatus == PublishStatus.NOT_PUBLISHED

/**
 * Only lives can be ended; a VOD is never ended here, whatever its status.
 */
val VideoModel.isEnded: Boolean get() = if (isLive) (status?.isEnded == true) else false

val VideoModel.isLive: Boolean get() = OfficialVideo.VideoType.LIVE == type

val VideoModel.isVod: Boolean get() = OfficialVideo.VideoType.VOD == type

val VideoModel.isNew: Boolean get() = "NEW".equals(badgeType, true)

val VideoModel.isPortrait: Boolean get() = ScreenOrientationType.VERTICAL == screenOrientation

val VideoModel.isReplay: Boolean get() = "PUBLISHED".equals(vodOrigin, true)

/**
 * A VOD is never on air; a null live status also reads as not on air.
 */
val VideoModel.isOnAir: Boolean get() = if (isLive) (status?.isOnAir == true) else false

val VideoModel.isPaidVideo: Boolean get() = (ProductType.PAID == productType || ProductType.FANSHIP == productType)

val VideoModel.is360Video: Boolean get() = "EXT_360".equals(dimension, ignoreCase = true)

val VideoModel.isChannelPlusChannel: Boolean get() = ChannelPlusType.PREMIUM == channelPlusType

val VideoModel.isSpecialLiveNormal: Boolean get() = !isPaidVideo && specialLiveYn

/**
 * Moments need a non-paid, non-360 VOD that is not public on channel plus and not coming soon.
 */
val VideoModel.isSupportMoment: Boolean get() = isVod && !isPaidVideo && !channelPlusPublicYn && !is360Video && !isComingSoon

val VideoModel.isSupportLowLatency: Boolean get() = isLive && lowLatency && !isPaidVideo

/**
 * A null playlist or null video list counts as empty, so neither is playlistable.
 */
val VideoModel.isPlaylistable: Boolean get() = (playlist?.videoList?.size ?: 0) > 0

/**
 * Only null falls back to DEFAULT; any unknown non-null text makes valueOf throw
 * IllegalArgumentException.
 */
fun VideoModel.StoreProductType.safeParsing(text: String?): VideoModel.StoreProductType =
    when (text) {
        null -> VideoModel.StoreProductType.DEFAULT
        else -> VideoModel.StoreProductType.valueOf(text)
    }

/**
 * Null defaults to VOD; unrecognised text throws rather than defaulting.
 */
fun OfficialVideo.VideoType.safeParsing(text: String?): OfficialVideo.VideoType =
    when (text) {
        null -> OfficialVideo.VideoType.VOD
        else -> OfficialVideo.VideoType.valueOf(text)
    }

/**
 * Null is read as still encoding, so canDownload stays false for it; unknown text throws.
 */
fun EncodingStatus.safeParsing(text: String?): EncodingStatus =
    when (text) {
        null -> EncodingStatus.ENCODING
        else -> EncodingStatus.valueOf(text)
    }

/**
 * A missing playlist maps to NONE rather than null.
 */
val VideoModel.playlistType: PlaylistType get() = this.playlist?.type ?: PlaylistType.NONE
