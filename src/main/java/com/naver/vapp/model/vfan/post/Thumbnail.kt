package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * All fields are nullable with null defaults, so an empty JSON object gives an all-null Thumbnail.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class Thumbnail(
    var url: String? = null,
    var type: String? = null,
    val playTime: Long? = null
) : Parcelable {
    /**
     * Known values of type; type itself accepts any string.
     */
    companion object {
        const val TYPE_PHOTO = "photo"
        const val TYPE_VIDEO = "video"
    }
}
