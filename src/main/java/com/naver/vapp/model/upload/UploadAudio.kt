package com.naver.vapp.model.upload

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * right has no default, so deserializing JSON without a right object fails in the Moshi adapter.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class UploadAudio(
    var cpContentId: String = "",
    var cpContentGroupId: String? = null,
    var right: AudioRight,
    var meta: AudioMeta? = null,
    var source: AudioSource? = null
) : Parcelable {
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class AudioRight(
        var userKey: String,
        var contentsKey: String
    ) : Parcelable

    /**
     * releaseYmd has no default, so every AudioMeta built in Kotlin must pass it, even as null.
     * Moshi, by contrast, accepts JSON that leaves it out.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class AudioMeta(
        var title: String = "",
        var artistName: String? = null,
        var groupName: String? = null,
        var groupImageUrl: String? = null,
        var groupNo: Long = 0,
        var groupOrderNo: Long = 0,
        var groupArtistName: String? = null,
        var releaseYmd: String?,
        var genre: String? = null,
        var script: String? = null,
        var providerName: String? = null
    ) : Parcelable

    /**
     * Without an explicit value, serviceMode defaults to ORIGIN_SAVE, not the first constant
     * DEFAULT, so a new AudioSource() asks for ORIGIN_SAVE.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class AudioSource(
        var callbackParam: String? = null,
        var filtersetNo: Long = 0L,
        var serviceMode: ServiceMode = ServiceMode.ORIGIN_SAVE,
        var drmPackage: String? = null,
        var codec: String? = null
    ) : Parcelable {
        @Parcelize
        enum class ServiceMode : Parcelable { DEFAULT, ORIGIN_SAVE, ORIGIN }
    }
}
