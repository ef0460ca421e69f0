package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Holds the streaming link and a map of download links keyed by quality label.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class VideoUrl(
        val steaming: String? = null,
        val download: Map<String, String>?
) : Parcelable {

    val downloadUrlFor360p: String?
        get() = download?.get(LOW_QUALITY)

    val downloadUrlFor480p: String?
        get() = download?.get(HIGH_QUALITY)

    companion object {

        // Map keys used for lookups, e.g. download["360p"] gives the low-quality link.
        const val LOW_QUALITY = "360p"

        const val HIGH_QUALITY = "480p"
    }
}
