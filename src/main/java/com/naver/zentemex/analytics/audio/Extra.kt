package com.naver.zentemex.analytics.audio

import com.google.gson.annotations.SerializedName

/**
 * Written as the "extra" object of an EventLog; both fields have non-null defaults.
 */
data class Extra(
        @SerializedName("partner")
        var partner: String = "",

        @SerializedName("playHistorySkip")
        var playHistorySkip: Boolean = false
)
