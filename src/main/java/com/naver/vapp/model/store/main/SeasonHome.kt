package com.naver.vapp.model.store.main

import com.naver.vapp.model.ChannelPlusType
import com.naver.vapp.model.converter.TimeConverter
import com.naver.vapp.model.store.sticker.StoreSticker
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi builds SeasonHomeJsonAdapter for this class; any constructor parameter added, renamed or
 * retyped must be mirrored there by hand.
 */
@JsonClass(generateAdapter = true)
data class SeasonHome(
        var name: String?,
        var image: String?,
        var code: String?,
        var latestReleaseTime: String?,
        var season: SeasonGroup?,
        var repChannelSeq: Int,
        var repChannelPlusType: ChannelPlusType,
        var tabs: List<Tab>?,
        var stickers: List<StoreSticker>?,
        var lightSticks: List<Stick>?,
        var fanship: Fanship?
) {
    val latestReleadeseDate: Date?
        get() {
            // Parsed on every read, so callers get a fresh Date each time and null whenever
            // latestReleaseTime is null.
            return TimeConverter.parseNullableVFormatDate(latestReleaseTime)
        }

    class Chplus {
        var channelSeq: Int = 0
        var name: String? = null
        var profileImg: String? = null
        var coverImg: String? = null
    }
}
