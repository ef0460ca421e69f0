package com.naver.zentemex.api.audioplatform

import com.naver.zentemex.utils.UriQueryStringBuilder

/**
 * Defaults ask for URLs lasting 3600 with ratio 2, giving 7200 when the ratio multiplies the time.
 */
data class HlsAudioPlayParams(
        override val acceptCodecs: List<AudioCloudParams.Codec> = AudioCloudParams.DEFAULT_ACCEPT_CODECS,
        override val quality: AudioCloudParams.Quality = AudioCloudParams.DEFAULT_QUALITY,
        override val urlExpirationTime: Int = 3600,
        override val urlExpirationRatio: Float = 2f,
        val watermark: Boolean = false,
        val dataFree: Boolean = false
) : AudioCloudParams {

    /**
     * Empty codec list omits acceptCodecs entirely; otherwise codecs join with commas, e.g. two
     * codecs give "A,B".
     */
    override fun toQueryString(): String = with(UriQueryStringBuilder()) {
        if (acceptCodecs.isNotEmpty()) {
            appendRaw("acceptCodecs", acceptCodecs.joinToString(","))
        }
        appendRaw("quality", quality)
        appendRaw("urlExpirationTime", urlExpirationTime)
        appendRaw("urlExpirationRatio", urlExpirationRatio)
        // watermark and dataFree are sent only when true, so false never appears in the query.
        if (watermark) {
            addEncoded("watermark", watermark)
        }
        if (dataFree) {
            addEncoded("dataFree", dataFree)
        }
        toString()
    }
}
