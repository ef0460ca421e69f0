package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A model of campaign information
 */
data class CampaignInfo(
        @Expose @SerializedName("r") var referer: String
) {
    /**
     * Prints this information.
     */
    fun print(simple: Boolean = false) {
        // The simple flag is handed to printObject, which decides the layout of the block.
        printObject("CampaignInfo", simple) {
            print("referer: $referer")
        }
    }
}
