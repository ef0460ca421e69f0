package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "cup" key maps to the current page identifier.
 */
data class ScreenInfo(
        @SerializedName("cup")
        @Expose
        var currentPage: String
) {
    /**
     * Only currentPage exists, so the output always has exactly one field.
     */
    fun print(simple: Boolean = false) {
        printObject("ScreenInfo", simple) {
            print("currentPage: $currentPage")
        }
    }
}
