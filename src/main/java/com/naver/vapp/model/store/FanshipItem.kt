package com.naver.vapp.model.store

import com.squareup.moshi.JsonClass

/**
 * The adapter is generated because of this annotation; all parameters except fandomName are
 * required in JSON.
 */
@JsonClass(generateAdapter = true)
class FanshipItem(
    var tradeSeq: Int,
    var channelSeq: Int,
    var channelCode: String,
    var agencySeq: Int,
    var name: String,
    var profileImg: String,
    var fandomName: String?,
    var bundle: Bundle
)
