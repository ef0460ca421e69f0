package com.naver.vapp.model.message

import com.squareup.moshi.JsonClass

/**
 * Properties are mutable vars with empty defaults, so the adapter builds an instance and assigns
 * only the fields it read.
 */
@JsonClass(generateAdapter = true)
class SimpleChannel {
    var channelName: String = ""
    var channelCode: String = ""
    var channelProfileImage: String = ""
}
