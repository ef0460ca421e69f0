package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Tracking(
        @SerializedName("stat-policy")
        @Expose
        var statPolicy: List<StatPolicy>
)
