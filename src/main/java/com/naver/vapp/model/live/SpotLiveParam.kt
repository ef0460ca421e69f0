package com.naver.vapp.model.live

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Kept from shrinking because the generated adapter finds its constructor by reflection. The three
 * trailing properties default to null when absent from JSON.
 */
@Keep
@JsonClass(generateAdapter = true)
data class SpotLiveParam(
        val title: String,
        val screenOrientation: String,
        val streamName: String,
        val channelCode: String,
        val boardId: Long,
        val thumb: String? = null,
        val previousVideoSeq: Long? = null,
        val authRefVideoSeq: Long? = null
)
