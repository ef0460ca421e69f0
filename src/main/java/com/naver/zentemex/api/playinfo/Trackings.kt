package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.naver.zentemex.analytics.qoe.StatPolicy

/**
 * The JSON key "stat-policy" has a hyphen, so SerializedName maps it onto the camelCase property.
 */
class Trackings(
        @Expose val default: List<Default>?,
        @Expose @SerializedName("stat-policy") val statPolicy: List<StatPolicy>? = null
)
