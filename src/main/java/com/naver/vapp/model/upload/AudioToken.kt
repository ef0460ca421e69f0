package com.naver.vapp.model.upload

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty string, so an empty JSON object parses without error.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AudioToken(
    val cpContentId: String = "",
    val userKey: String = "",
    val contentsKey: String = ""
) : Parcelable
