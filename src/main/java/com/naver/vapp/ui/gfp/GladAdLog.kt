package com.naver.vapp.ui.gfp

import android.os.Build
import androidx.annotation.Keep
import com.naver.vapp.shared.api.moshi.MoshiUtil
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class GladAdLog(
    val gid: String,
    val category: String,
    val provider: String? = null,
    val div: String,
    val unitId: String,
    val eventType: String? = null
) {

    /**
     * Optional fields keep their defaults unless the values are meaningful. Non-positive times or
     * error codes and empty messages are not set, and the device model is always filled in.
     */
    constructor(
        adId: String,
        category: String,
        provider: String?,
        result: String?,
        tag: String,
        videoPre: String?,
        unitId: String,
        loadTimeSec: Float,
        impressionTimeSec: Float,
        errorCode: Int,
        errorMessage: String? = ""
    ) : this(adId, category, provider, tag, unitId, null) {
        this.result = result
        this.type = videoPre
        if (loadTimeSec > 0) {
            this.loaded = loadTimeSec
        }
        if (impressionTimeSec > 0f) {
            this.impression = impressionTimeSec
        }
        if (errorCode > 0) {
            this.errorCode = errorCode
        }
        if (!errorMessage.isNullOrEmpty()) {
            this.errorMessage = errorMessage
        }
        this.device = Build.MODEL
    }

    /**
     * These properties are declared after the secondary constructor but are initialised before its
     * body runs, so the values it assigns are not overwritten.
     */
    var result: String? = null
    var type: String? = null
    var errorMessage: String? = ""
    var loaded = 0f
    var impression = 0f
    var errorCode = 0
    var device: String? = null

    fun toJson(): String? {
       return MoshiUtil.toJson(this)
    }
}
