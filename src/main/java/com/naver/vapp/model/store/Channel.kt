package com.naver.vapp.model.store

import com.squareup.moshi.JsonClass

/**
 * All four properties are nullable with no defaults, so a missing key is read as null.
 */
@JsonClass(generateAdapter = true)
class Channel (
    var channelCode: String?,
    var name: String?,
    var fandomName : String?,
    var profileImage : String?
)
