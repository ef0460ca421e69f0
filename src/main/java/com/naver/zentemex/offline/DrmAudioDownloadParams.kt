package com.naver.zentemex.offline

import androidx.annotation.IntRange

import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.api.audioplatform.AudioCloudParams
import com.naver.zentemex.api.audioplatform.AudioCloudParams.Codec
import com.naver.zentemex.api.audioplatform.AudioCloudParams.Quality
import com.naver.zentemex.utils.UriQueryStringBuilder

/**
 * [AudioCloudParams]에서 제공되는 쿼리 매개변수 중 DRM 콘텐츠 관련 파라미터들만 세팅됩니다.
 * [userId], [drmType] 파라미터는 필수이며 [acceptCodecs], [quality], [urlExpirationTime] 파리미터는 [AudioCloudParams]과 같습니다.
 */
data class DrmAudioDownloadParams(
    @IntRange(from = 0, to = 100)
    override val minStorageSpacePercentage: Int = 10,

    override val downloadCoverImage: Boolean = true,

    override val acceptCodecs: List<Codec> = AudioCloudParams.DEFAULT_ACCEPT_CODECS,

    override val quality: Quality = AudioCloudParams.DEFAULT_QUALITY,

    override val urlExpirationTime: Int = 3600,

    /**
     * 사용자 식별을 위한 ID 값
     */
    val userId: String,

    val drmType: ProtectionSystem,
    /**
     * 다운로드 가능한 유효 시간을 나타낸다.
     */
    val drmExpirationTimestamp: Long? = null
) : AudioSourceDownloadParams {

    override fun toQueryString(): String {
        return UriQueryStringBuilder().apply {
            // An empty codec list omits the acceptCodecs parameter entirely rather than sending an
            // empty value.
            if (acceptCodecs.isNotEmpty()) {
                appendRaw("acceptCodecs", acceptCodecs.joinToString(","))
            }
            // These four values are always sent; quality and drmType are appended as their string
            // forms.
            appendRaw("quality", quality)
            appendRaw("urlExpirationTime", urlExpirationTime)
            appendRaw("userId", userId)
            appendRaw("drmType", drmType)
            // The expiration timestamp is added only when set, so a null value leaves the query
            // without it.
            addIfNotNull("drmExpirationTimestamp", drmExpirationTimestamp)
        }.toString()
    }
}
