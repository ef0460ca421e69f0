package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * Gson does not apply Kotlin default arguments, so drm, download and template are null when
 * absent. Non-null types like bitrate are not enforced either.
 */
class Video(
        @Expose val id: String,
        @Expose val duration: Double,
        @Expose val drm: Drm? = null,
        @Expose val encodingOption: EncodingOption,
        @Expose val bitrate: Bitrate,
        @Expose val source: String?,
        @Expose val sourceFrom: String,
        @Expose val download: Download? = null,
        @Expose val template: StreamTemplate? = null
)
