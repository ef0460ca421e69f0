package com.naver.vapp.model.upload

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi and Parcelable both map these four fields by name, so renaming one changes the JSON key.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Event(
    val sq: Long,
    val t: String,
    val e: String,
    val ct: Float
) : Parcelable
