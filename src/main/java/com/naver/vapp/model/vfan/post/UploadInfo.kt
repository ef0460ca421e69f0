package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Missing numeric keys decode as 0 and missing strings as null through the defaults.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class UploadInfo(
    var uploadInfoVersion: Int = 0,
    var videoId: String? = null,
    var imageUrl: String? = null,
    var width: Int = 0,
    var height: Int = 0
) : Parcelable
