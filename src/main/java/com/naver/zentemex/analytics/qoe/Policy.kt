package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All three fields are non-null; the JSON key for tracking is the plural "trackings".
 */
data class Policy(
        @Expose @SerializedName("tid")
        var tid: String,
        @Expose @SerializedName("tidgt")
        var tidgt: Long,
        @Expose @SerializedName("trackings")
        var tracking: Tracking
)
