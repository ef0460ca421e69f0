package com.naver.zentemex.api.live

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.naver.zentemex.live.LiveStatus

/**
 * {
"videoId": string,
"status": string,
"cv": int,
"pv": int,
"callPeriod": long
}
 */
data class LiveWaitingResponse(
        @Expose @SerializedName("videoId") val videoId: String,
        @Expose @SerializedName("status") val status: LiveStatus,
        @Expose @SerializedName("cv") val cv: Int,
        @Expose @SerializedName("pv") val pv: Int,
        @Expose @SerializedName("callPeriod") val callPeriod: Long
)
