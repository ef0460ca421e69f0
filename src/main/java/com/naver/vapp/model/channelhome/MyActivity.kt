package com.naver.vapp.model.channelhome

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * recentlyLevel has no default, so building this needs a value for it while every other field can
 * be left out.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MyActivity(
    val liveWatchedCount: Long = 0,
    val vodWatchedCount: Long = 0,
    val shareCount: Long = 0,
    val visitCount: Long = 0,
    val recentlyLevel: List<Float>,
    val recentlyCalcTime: String? = null
)
