package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only transactionId is required; the other short keys may be absent and stay null.
 */
data class TransactionInfo(
        @SerializedName("tid")
        @Expose
        var transactionId: String,
        @SerializedName("tidgt")
        @Expose
        var tidGenerationTime: Long?,
        @SerializedName("sid")
        @Expose
        var serviceId: Int?,
        @SerializedName("osid")
        @Expose
        var ownerServiceId: Int?,
        @SerializedName("st")
        @Expose
        var serviceType: String?
) {
    /**
     * Null optional fields are skipped, so the output lists only the values actually present.
     */
    fun print(simple: Boolean = false) {
        printObject("TransactionInfo", simple) {
            print("transactionId: $transactionId")
            tidGenerationTime?.let { print("tidGenerationTime: $it") }
            serviceId?.let { print("serviceId: $it") }
            ownerServiceId?.let { print("ownerServiceId: $it") }
            serviceType?.let { print("serviceType: $it") }
        }
    }
}
