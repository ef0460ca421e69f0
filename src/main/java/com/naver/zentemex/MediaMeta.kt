package com.naver.zentemex

import com.naver.zentemex.live.LiveStatus

/**
 * What is known about a media apart from its streams: its ids, title, live state and the flags
 * that change how it is played and counted.
 */
data class MediaMeta(
    val id: String = "",
    val contentId: String? = null,
    val mediaId: String? = null,
    val liveId: String? = null,
    val videoId: String? = null,
    val masterVideoId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val category: String? = null,
    val provider: String? = null,
    val providerName: String? = null,
    /** Live: when the broadcast opens (ms since the epoch), 0 when unknown. */
    val startTime: Long = 0L,
    val liveStatus: LiveStatus? = null,
    val isTimeMachine: Boolean = false,
    /** Live: whether the live may be played now (see Media.isVodOrNonVingo). */
    val isLiveEnabled: Boolean = false,
    val isPlayCountDisabled: Boolean = false,
    val isOutStreamAd: Boolean = false,
    val mediaDimensionType: MediaDimensionType = MediaDimensionType.DIMENSION_NORMAL,
    /** The highest bitrate the player may pick, 0 for no ceiling. */
    val maxBitrate: Long = 0L,
    /** The service the media belongs to, e.g. "com.naver.live". */
    val serviceId: String? = null,
    /** The play transaction the media was issued under, null when unknown. */
    val transactionId: String? = null,
    /** The name of the service the media belongs to, null when unknown. */
    val serviceName: String? = null,
    /** The region the media is served for (e.g. "JP"), null when unknown. */
    val regionCode: String? = null,
    /** The tenant the media belongs to, sent to the ad server as "tid". */
    val tenantId: String = "",
    /** The service's own id for the media, sent to the ad server as "sid". */
    val customId: String? = null,
    /** VOD play info: the provider of the media, e.g. "com.naver.vod2". */
    val providerId: String? = null,
    /** VOD play info: the media comes with a video slide app. */
    val slidePlaying: Boolean = false,
    /** VOD play info: a preview that plays in a loop. */
    val loop: Boolean = false,
    /** VOD play info: the traffic throttling value, 0 for none. */
    val trafficThrottling: Long = 0L,
    /** VOD play info: the uploader of the media. */
    val userId: String? = null,
    val userName: String? = null,
    val userPictureUrl: String? = null
)
