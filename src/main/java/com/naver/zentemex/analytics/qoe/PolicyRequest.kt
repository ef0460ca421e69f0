package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Serialized by Gson under the short keys; types defaults to requesting both the qoe and qoeLive
 * policies.
 */
data class PolicyRequest(
        @SerializedName("sid")
        @Expose
        var serviceId: Int? = null,

        @SerializedName("st")
        @Expose
        var serviceType: String? = null,

        @SerializedName("types")
        @Expose
        val types: List<String> = listOf("qoe", "qoeLive")
)
