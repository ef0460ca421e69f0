package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonClass

/**
 * Moshi generates ChannelplusV2JsonAdapter from this; a missing channelSeq becomes -1, not 0.
 */
@JsonClass(generateAdapter = true)
data class ChannelplusV2(
    var channelSeq: Int = -1,
    var channelCode: String?,
    var name: String?,
    var profileImg: String?,
    var coverImg: String?,
    var subscribed: Boolean = false,
    var isLast: Boolean = false
)
