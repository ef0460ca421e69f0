package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonClass

/**
 * Season has no nullable default for its ints, so seasonSeq and seasonNumber must be present.
 */
@JsonClass(generateAdapter = true)
data class Season(
    var seasonSeq: Int,
    var seasonNumber: Int,
    var name: String?
)
