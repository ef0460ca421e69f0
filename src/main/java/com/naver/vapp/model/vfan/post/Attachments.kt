package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Defaults let the generated adapter fill keys absent from the JSON.
 */
@JsonClass(generateAdapter = true)
@Parcelize
@Keep
data class Attachments(
        var photo: Map<String, Photo>? = null,
        var video: Map<String, Video>? = null,
        var event: Event? = null,
        var photoCount: Int = 0,
        var videoCount: Int = 0
) : Parcelable
