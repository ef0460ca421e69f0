package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonClass

/**
 * Only the two ints are required; every other field may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class SeasonGroup(
    var seasonSeq: Int,
    var seasonNumber: Int,
    var name: String?,
    var image: String?,
    var otherSeasons: List<Season>?,
    var panels: List<Panel>?
)
