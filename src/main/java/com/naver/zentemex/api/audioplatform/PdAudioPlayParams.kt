package com.naver.zentemex.api.audioplatform

import com.naver.zentemex.utils.UriQueryStringBuilder

data class PdAudioPlayParams(
        override val acceptCodecs: List<AudioCloudParams.Codec> = AudioCloudParams.DEFAULT_ACCEPT_CODECS,
        override val quality: AudioCloudParams.Quality = AudioCloudParams.DEFAULT_QUALITY,
        override val urlExpirationTime: Int = 3600,
        override val urlExpirationRatio: Float = 2f
) : AudioCloudParams {

    /**
     * Same query as the HLS params minus watermark and dataFree; an empty codec list drops
     * acceptCodecs.
     */
    override fun toQueryString(): String = with(UriQueryStringBuilder()) {
        if (acceptCodecs.isNotEmpty()) {
            appendRaw("acceptCodecs", acceptCodecs.joinToString(","))
        }
        appendRaw("quality", quality)
        appendRaw("urlExpirationTime", urlExpirationTime)
        appendRaw("urlExpirationRatio", urlExpirationRatio)
        toString()
    }
}
