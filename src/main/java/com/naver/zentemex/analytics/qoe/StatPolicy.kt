package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing "type", "event" or "url" can still be null despite
 * the non-null types.
 */
data class StatPolicy(
        @SerializedName("type")
        @Expose
        var type: String,
        @SerializedName("event")
        @Expose
        var event: String,
        @SerializedName("timeTable")
        @Expose
        var timeTable: List<Int>? = null,
        @SerializedName("url")
        @Expose
        var url: String
)
