package com.naver.zentemex.analytics.audio

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each field under its short serialized name.
 */
data class Event(
        @SerializedName("sq")
        var sq: Int = 0,

        @SerializedName("t")
        var t: String = "",

        @SerializedName("e")
        var e: String = "",

        @SerializedName("ct")
        var ct: Double = 0.0
)
