package com.naver.vapp.model.store.fanship

import android.os.Parcelable
import com.naver.vapp.model.store.common.Link
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelable for passing between Android components; Moshi generates FanshipAttentionJsonAdapter
 * for it.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class FanshipAttention(
    var value: String?,
    var bold: Boolean = false,
    var pinned: Boolean = false,
    var links: List<Link>?
) : Parcelable
