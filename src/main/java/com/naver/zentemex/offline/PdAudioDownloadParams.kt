package com.naver.zentemex.offline

import com.naver.zentemex.api.audioplatform.AudioCloudParams
import com.naver.zentemex.utils.UriQueryStringBuilder

data class PdAudioDownloadParams(
    @androidx.annotation.IntRange(from = 0, to = 100)
    override val minStorageSpacePercentage: Int = 10,
    override val downloadCoverImage: Boolean = true,
    override val acceptCodecs: List<AudioCloudParams.Codec> = AudioCloudParams.DEFAULT_ACCEPT_CODECS,
    override val quality: AudioCloudParams.Quality = AudioCloudParams.DEFAULT_QUALITY,
    override val urlExpirationTime: Int = 3600
) : AudioSourceDownloadParams {

    /**
     * Builds the audio request query; with the defaults this is acceptCodecs (when set), then
     * quality and urlExpirationTime=3600.
     */
    override fun toQueryString(): String = UriQueryStringBuilder().apply {
        // An empty codec list leaves out the acceptCodecs parameter entirely instead of sending an
        // empty value.
        if (acceptCodecs.isNotEmpty()) {
            // Values go in unencoded, e.g. two codecs become acceptCodecs=A,B.
            appendRaw("acceptCodecs", acceptCodecs.joinToString(","))
        }
        appendRaw("quality", quality)
        appendRaw("urlExpirationTime", urlExpirationTime)
    }.toString()
}
