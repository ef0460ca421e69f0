package com.naver.vapp.model.schedule

import com.squareup.moshi.Json

enum class ScheduleType(var type: String) {
    @Json(name = "normal")
    NORMAL("normal"),
    @Json(name = "birthday")
    CELEB_BIRTHDAY("birthday"),
    VIDEO("video");

    companion object {
        fun fromString(type: String?): ScheduleType? {
            // Returns null for a null or unmatched string. The match is case-sensitive.
            return values().find { type == it.type }
        }
    }
}
