package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Wraps the policy object under the "qoe" key of the response.
 */
internal data class QoePolicyResponse(
        @SerializedName("qoe")
        @Expose
        val qoePolicy: QoePolicy
)
