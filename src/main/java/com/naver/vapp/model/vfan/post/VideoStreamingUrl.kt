package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import android.text.TextUtils
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Wraps a VideoUrl and exposes its quality-specific download links and streaming link.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class VideoStreamingUrl(
        val videoUrl: VideoUrl? = null
) : Parcelable {

    val downloadUrlForHighQuality: String?
        get() = videoUrl?.downloadUrlFor480p

    val downloadUrlForLowQuality: String?
        get() = videoUrl?.downloadUrlFor360p

    val streamingUrl: String?
        get() = videoUrl?.steaming

    /**
     * Valid only when both 360p and 480p links are non-empty; the streaming link is not checked.
     */
    val isValid: Boolean
        get() = videoUrl != null && !TextUtils.isEmpty(videoUrl.downloadUrlFor360p) && !TextUtils.isEmpty(videoUrl.downloadUrlFor480p)
}
