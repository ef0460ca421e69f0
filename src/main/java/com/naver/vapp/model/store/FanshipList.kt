package com.naver.vapp.model.store

import com.squareup.moshi.JsonClass

/**
 * trades is required; an empty JSON array gives an empty list.
 */
@JsonClass(generateAdapter = true)
class FanshipList(
    var trades: List<FanshipItem>
)
