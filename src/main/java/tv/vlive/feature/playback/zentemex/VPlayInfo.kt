package tv.vlive.feature.playback.zentemex

import androidx.annotation.Keep
import com.naver.zentemex.api.playinfo.Captions
import com.naver.zentemex.api.playinfo.ExternalFeatures
import com.naver.zentemex.api.playinfo.Meta
import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.api.playinfo.Stream
import com.naver.zentemex.api.playinfo.Thumbnails
import com.naver.zentemex.api.playinfo.Trackings
import com.naver.zentemex.api.playinfo.Videos

// --------------------------------------------------------------------------------------------
// V Play Info
// --------------------------------------------------------------------------------------------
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
        val adData: List<AdData>? = null,
        val videoAdEnabled: Boolean = false,
        val adChannelId: String? = null,
        val adCpId: String? = null,
        val gfpAdParam: GfpAdParam? = null
) : PlayInfo(
        errorCode,
        errorMessage,
        countryCode,
        meta,
        videos,
        streams,
        captions,
        thumbnails,
        trackings,
        tId,
        transactionCreatedTime,
        externalFeature
)
