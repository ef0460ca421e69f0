package com.naver.zentemex.analytics.pcpt.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only adt is required; ads and adl default to zero.
 */
data class AdInfo(
    @Expose
    @SerializedName("adt")
    var adt: Int,

    @Expose
    @SerializedName("ads")
    var ads: Int = 0,

    @Expose
    @SerializedName("adl")
    var adl: Int = 0
)
