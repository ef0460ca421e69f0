package com.naver.zentemex.api.audioplatform

import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.utils.UriQueryStringBuilder

/**
 * Play parameters for DRM audio; userId and drmType have no defaults and must be given.
 */
data class DrmAudioPlayParams(
    override val acceptCodecs: List<AudioCloudParams.Codec> = AudioCloudParams.DEFAULT_ACCEPT_CODECS,
    override val quality: AudioCloudParams.Quality = AudioCloudParams.DEFAULT_QUALITY,
    override val urlExpirationTime: Int = 3600,
    override val urlExpirationRatio: Float = 2.0f,
    val userId: String,
    val drmType: ProtectionSystem,
    val drmExpirationTimestamp: Long? = null
) : AudioCloudParams {
    /**
     * Builds the query string; only drmExpirationTimestamp may be left out when null.
     */
    override fun toQueryString(): String {
        return UriQueryStringBuilder().apply {
            // An empty codec list drops acceptCodecs entirely rather than sending an empty value.
            if (acceptCodecs.isNotEmpty()) {
                // Codecs become one comma-separated value.
                appendRaw("acceptCodecs", acceptCodecs.joinToString(","))
            }
            appendRaw("quality", quality)
            appendRaw("urlExpirationTime", urlExpirationTime)
            appendRaw("urlExpirationRatio", urlExpirationRatio)
            appendRaw("userId", userId)
            appendRaw("drmType", drmType)
            addIfNotNull("drmExpirationTimestamp", drmExpirationTimestamp)
        }.toString()
    }
}
