package com.naver.vapp.model.message

import com.squareup.moshi.JsonClass

/**
 * An absent activities key decodes to an empty list rather than null.
 */
@JsonClass(generateAdapter = true)
data class NotiModel(
    val activities: List<Message> = emptyList()
)
