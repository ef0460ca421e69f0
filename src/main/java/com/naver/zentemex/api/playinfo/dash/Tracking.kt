package com.naver.zentemex.api.playinfo.dash

/**
 * Mutable fields let parsed tracking entries be adjusted after deserialization.
 */
data class Tracking(
    var type: String,
    var event: String,
    var url: String,
    var timeTable: List<Int>? = null,
    var callbackData: Map<String, String>? = null
)
