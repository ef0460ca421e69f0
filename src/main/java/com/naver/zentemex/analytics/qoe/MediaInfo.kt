package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson only writes fields marked with Expose when built with excludeFieldsWithoutExposeAnnotation;
 * the short SerializedName keys are the wire format, so renaming a property is safe but changing a
 * key string changes the payload.
 */
data class MediaInfo(
        @Expose @SerializedName("mt")
        var mediaType: String? = null,
        @Expose @SerializedName("mmt")
        var mainMediaType: String? = null,
        @Expose @SerializedName("adt")
        var adType: String? = null,
        @Expose @SerializedName("ads")
        var adSystem: String? = null,
        @Expose @SerializedName("adso")
        var adSkipOffset: Long? = null,
        @Expose @SerializedName("mid")
        var mediaId: String? = null,
        @Expose @SerializedName("ml")
        var mediaLength: Long? = null,
        @Expose @SerializedName("l")
        var live: Boolean = false,
        @Expose @SerializedName("mtr")
        var multiTrack: Boolean = false,
        @Expose @SerializedName("lid")
        var liveId: String? = null,
        @Expose @SerializedName("lsid")
        var liveStreamId: String? = null,
        @Expose @SerializedName("vcdc")
        var videoCodec: String? = null,
        @Expose @SerializedName("acdc")
        var audioCodec: String? = null,
        @Expose @SerializedName("ach")
        var audioChannel: String? = null
) {
    /**
     * Null fields are skipped so the dump shows only what was set, while live and multiTrack
     * always print because they default to false rather than null.
     */
    fun print(simple: Boolean = false) {
        printObject("MediaInfo", simple) {
            mediaType?.let { print("mediaType: $it") }
            adType?.let { print("adType: $it") }
            adSystem?.let { print("adSystem: $it") }
            adSkipOffset?.let { print("adSkipOffset: $it") }
            mediaId?.let { print("mediaId: $it") }
            mediaLength?.let { print("mediaLength: $it") }
            // Booleans are printed even when false, since false is a real state here, not an
            // absent one.
            print("live: $live")
            print("multiTrack: $multiTrack")

            liveId?.let { print("liveId: $it") }
            liveStreamId?.let { print("liveStreamId: $it") }

            videoCodec?.let { print("videoCodec: $it") }
            audioCodec?.let { print("audioCodec: $it") }
            audioChannel?.let { print("audioChannel: $it") }
        }
    }
}
