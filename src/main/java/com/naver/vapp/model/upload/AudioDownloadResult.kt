package com.naver.vapp.model.upload

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi generates the adapter and Parcelize the Parcelable code; audioInfo and downloadToken have
 * no defaults, so both must be present when parsed.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AudioDownloadResult(
    val audioInfo: AudioInfo,
    val downloadToken: String,
) : Parcelable {

    /**
     * Every field has a default, so missing keys fall back to empty strings or zeros instead of
     * failing.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class AudioInfo(
        val audioId: String = "",
        val type: String = "",
        val url: String = "",
        val duration: Double = 0.0,
        val expireTime: Long = 0,
        val codec: String = "",
        val kbps: Long = 0,
        val cpNo: Long = 0,
        val cpContentId: String = "",
        val region: String = "",
    ) : Parcelable {

        @JsonClass(generateAdapter = true)
        @Parcelize
        data class DownloadToken(
            val cdnUrl: String,
        ) : Parcelable
    }
}
