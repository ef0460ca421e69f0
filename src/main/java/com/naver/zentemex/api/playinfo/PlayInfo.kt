package com.naver.zentemex.api.playinfo

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.annotations.Expose

/**
 * The VOD play-info response: meta, the video list, the streams, captions, thumbnails and
 * trackings, or an error code. Open so that a service can add its own fields (e.g. ads).
 */
open class PlayInfo(
    @Expose val errorCode: String? = null,
    @Expose val errorMessage: String? = null,
    @Expose val countryCode: String? = null,
    @Expose val meta: Meta? = null,
    @Expose val videos: Videos? = null,
    @Expose val streams: List<Stream>? = null,
    @Expose val captions: Captions? = null,
    @Expose val thumbnails: Thumbnails? = null,
    @Expose val trackings: Trackings? = null,
    @Expose val tId: String? = null,
    @Expose val transactionCreatedTime: Long? = null,
    @Expose val externalFeature: ExternalFeatures? = null
) {
    companion object {
        /**
         * Parses a play-info JSON text: a single object gives one entry, an array one entry per
         * element. Text that cannot be parsed gives an empty list.
         */
        // Play-info fields are plain strings, numbers and objects, so a default Gson reads them.
        private val gson by lazy { Gson() }

        @JvmStatic
        fun from(text: String): List<PlayInfo> = runCatching {
            val element = JsonParser.parseString(text)
            if (element.isJsonArray) {
                element.asJsonArray.map { gson.fromJson(it, PlayInfo::class.java) }
            } else {
                listOf(gson.fromJson(element, PlayInfo::class.java))
            }
        }.getOrDefault(emptyList())
    }
}
