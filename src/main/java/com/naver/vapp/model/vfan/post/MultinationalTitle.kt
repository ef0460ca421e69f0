package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so JSON with any field missing still builds an instance through
 * the adapter's mask constructor.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MultinationalTitle(
    val type: String = "",
    val seq: Long = 0,
    val locale: String = "",
    val label: String = "",
    val defaultYn: Boolean = false
) : Parcelable
