package com.naver.vapp.model.store.main

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.store.sticker.StoreSticker
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every section is nullable, so a response missing any list still parses; callers must handle null
 * separately from an empty list.
 */
@Parcelize
@JsonClass(generateAdapter = true)
@Keep
data class StoreHome(
    var tabs: List<Tab>?,
    var banners: List<Banner>?,
    var panels: List<Panel>?,
    var stickers: List<StoreSticker>?,
    var lightSticks: List<Stick>?,
    var fanships: List<StoreChannelBundle>?
) : Parcelable {
    /**
     * Fields with defaults fall back to them when the key is absent in JSON, since the
     * Moshi-generated adapter uses Kotlin defaults; an explicit null for these non-null fields
     * fails parsing instead.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class StoreChannelBundle(
        var bundleSeq: Long,
        var channelCode: String = "",
        var name: String?,
        var fandomName: String = "Fanclub",
        var coverImg: String?,
        var channelProfileImg: String?,
        var newYn: Boolean?,
        var officialFanClub: Boolean = true
    ) : Parcelable
}
