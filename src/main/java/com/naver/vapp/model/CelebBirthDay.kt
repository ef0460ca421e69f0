package com.naver.vapp.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CelebBirthDay(
    val birthday: String = "",
    val officialName: String = "",
    val profileImageUrl: String = "",
    val scheduleId: String = "",
) {
    /**
     * Turns "1990-05-12" into "1990.05.12."; a blank birthday gives "" rather than a lone ".".
     */
    val formattedBirthDay get() = if (birthday.isBlank()) "" else "${birthday.replace("-", ".").plus(".")}"
}
