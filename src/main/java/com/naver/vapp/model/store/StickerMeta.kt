package com.naver.vapp.model.store

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi generates the adapter; every field has a default, so any key may be missing and the
 * default is used.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class StickerMeta(
    var count: Int = 0,
    var ext: String? = null,
    var prefix_url: String? = null,
    var animation: Boolean = false,
    var url: String? = null
) : Parcelable
