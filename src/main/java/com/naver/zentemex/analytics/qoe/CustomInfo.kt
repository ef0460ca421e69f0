package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A model of custom information
 */
data class CustomInfo(
        @Expose @SerializedName("scid") var serviceContentId: String,
        @Expose @SerializedName("scc") var serviceCategoryCode: List<String>? = null,
        @Expose @SerializedName("stid") var serviceTrackingID: String? = null
) {
    /**
     * Prints this information.
     */
    fun print(simple: Boolean = false) {
        printObject("CustomInfo", simple) {
            print("serviceContentId: $serviceContentId")
            // Optional fields appear only when set, so a minimal CustomInfo prints just the
            // content id.
            serviceCategoryCode?.let {
                print("serviceCategoryCode: $it")
            }
            serviceTrackingID?.let {
                print("serviceTrackingID: $it")
            }
        }
    }
}
