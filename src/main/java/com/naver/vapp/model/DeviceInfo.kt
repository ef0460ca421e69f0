package com.naver.vapp.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class DeviceInfo {
    /**
     * Both fields start as "" and are nullable.
     */
    var key: String? = ""
    var name: String? = ""
}
