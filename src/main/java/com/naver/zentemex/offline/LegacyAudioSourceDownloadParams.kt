package com.naver.zentemex.offline

import android.net.Uri

import androidx.annotation.IntRange

/**
 * Kept only for AudioCloud 1.x callers; unlike the DRM params it carries a base URI, HMAC and
 * headers instead of building a query string.
 */
@Deprecated("AudioCloud 2.0 파라미터인 `AudioSourceDownloadParams` 사용.")
data class LegacyAudioSourceDownloadParams(
    @IntRange(from = 0, to = 100)
    override val minStorageSpacePercentage: Int = 10,

    override val downloadCoverImage: Boolean = true,

    val baseUri: Uri,

    val hmac: String? = null,

    val requestHeaders: Map<String, String> = emptyMap(),

    val kbps: String? = null,

    val extra: String? = null
) : DownloadParams
