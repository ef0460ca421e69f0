package com.naver.vapp.shared.playback.zentemex

import androidx.annotation.Keep
import com.naver.zentemex.api.playinfo.Captions
import com.naver.zentemex.api.playinfo.ExternalFeatures
import com.naver.zentemex.api.playinfo.Meta
import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.api.playinfo.Stream
import com.naver.zentemex.api.playinfo.Thumbnails
import com.naver.zentemex.api.playinfo.Trackings
import com.naver.zentemex.api.playinfo.Videos
import com.naver.vapp.model.gfp.GfpAdParam

@Keep
class VPlayInfo @JvmOverloads constructor(
    errorCode: String?,
    errorMessage: String?,
    countryCode: String?,
    meta: Meta?,
    videos: Videos?,
    streams: List<Stream>?,
    captions: Captions?,
    thumbnails: Thumbnails?,
    trackings: Trackings?,
    tId: String? = null,
    transactionCreatedTime: Long? = null,
    externalFeature: ExternalFeatures? = null,
    val adShowUrl: String? = null,
    // Ad
    val adData: List<AdData>? = null,
    val videoAdEnabled: Boolean = false,
    val adChannelId: String? = null,
    val adCpId: String? = null,
    val gfpAdParam: GfpAdParam? = null
) : PlayInfo(
    errorCode = errorCode,
    errorMessage = errorMessage,
    countryCode = countryCode,
    meta = meta,
    videos = videos,
    streams = streams,
    captions = captions,
    thumbnails = thumbnails,
    trackings = trackings,
    tId = tId,
    transactionCreatedTime = transactionCreatedTime,
    externalFeature = externalFeature
)
