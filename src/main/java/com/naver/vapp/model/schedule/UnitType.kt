package com.naver.vapp.model.schedule

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class UnitType(unitType: String? = null) {
    @Json(name = "none")
    NONE("none"),
    @Json(name = "minute")
    MINUTE("minute"),
    @Json(name = "hour")
    HOUR("hour"),
    @Json(name = "day")
    DAY("day"),
    @Json(name = "week")
    WEEK("week"),
}
