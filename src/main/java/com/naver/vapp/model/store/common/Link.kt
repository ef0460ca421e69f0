package com.naver.vapp.model.store.common

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so an empty JSON object yields a Link with all nulls.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Link(
    var index: Long?,
    var length: Long?,
    var pcUrl: String?,
    var mobileUrl: String?,
    var scheme: String?
): Parcelable
