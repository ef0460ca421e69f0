package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Log timing block keyed "lo", "lst", "let", "mlo", "mst", "met".
 */
data class LogInfo(
    @Expose @SerializedName("lo")
    var logOrder: Int,
    @Expose @SerializedName("lst")
    var logStartTime: Long,
    @Expose @SerializedName("let")
    var logEndTime: Long,
    @Expose @SerializedName("mlo")
    var mediaLogOrder: Int?,
    @Expose @SerializedName("mst")
    var mediaStartTime: Long,
    @Expose @SerializedName("met")
    var mediaEndTime: Long
) {

    fun print(simple: Boolean = false) {
        printObject("LogInfo", simple) {
            print("logOrder: $logOrder")
            print("logStartTime: ${logStartTime.toTimeString()}")
            print("logEndTime: ${logEndTime.toTimeString()}")
            // mediaLogOrder may be null and then prints as "null".
            print("mediaLogOrder: $mediaLogOrder")
            // Media times print raw, unlike log times, which go through toTimeString.
            print("mediaStartTime: $mediaStartTime")
            print("mediaEndTime: $mediaEndTime")
        }
    }
}
