package com.naver.vapp.model.common

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A missing "brands" key yields an empty list.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Advertisement(val brands: List<String> = ArrayList()) : Parcelable
